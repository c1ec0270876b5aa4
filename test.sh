#!/bin/sh
# Builds and runs all tests from a clean checkout: starts the services the tests need, then Maven.
set -e
cd "$(dirname "$0")"
# MariaDB on 127.0.0.1, loaded with the schema files of etc/
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  mariadbd --user=mysql --bind-address=127.0.0.1 >/tmp/mariadb.log 2>&1 &
  for i in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
for f in etc/*-schema.sql; do mariadb < "$f"; done
# Redis on 127.0.0.1 (the news crawler's queue; etc/crawl-config.properties)
if ! command -v redis-server >/dev/null 2>&1; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq redis-server >/dev/null
fi
if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
  redis-server --bind 127.0.0.1 --save "" --daemonize yes >/dev/null
  for i in $(seq 30); do redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done
fi
mvn -B test
