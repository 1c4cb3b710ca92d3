-- Role, database and table of the product catalogue. Run as the postgres superuser:
--   psql -v ON_ERROR_STOP=1 < src/main/resources/schema.sql
-- It can be run again on a machine that already has them.
SELECT 'CREATE ROLE katalog_user'
WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'katalog_user')\gexec
ALTER ROLE katalog_user LOGIN PASSWORD '<DB_PASSWORD>';

SELECT 'CREATE DATABASE katalog OWNER katalog_user'
WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = 'katalog')\gexec

\connect katalog
SET ROLE katalog_user;
CREATE TABLE IF NOT EXISTS produkt (
    art_nr       text,
    produktname  text,
    beschreibung text,
    hersteller   text,
    preis        integer,
    img_name     text,
    img_pfad     text,
    lagerstand   integer,
    img_data     bytea
);
