#!/bin/bash
# Instala y arranca MariaDB, crea la base y el usuario nora y carga el esquema. Se puede correr de nuevo.
set -e
cd "$(dirname "$0")"
dpkg -s mariadb-server >/dev/null 2>&1 || { apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server; }
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS nora;
CREATE USER IF NOT EXISTS 'nora'@'localhost' IDENTIFIED BY 'nora';
GRANT ALL ON nora.* TO 'nora'@'localhost';"
mariadb nora < src/main/resources/schema.sql
