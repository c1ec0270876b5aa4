-- Sharded tables itemlist_000 ... itemlist_015 of the ZooKeeper DB config etc/zk-dbconfig.json
-- (instance task_list, tablesize 16), used by utils.jdbc.DBShardingManager.
CREATE DATABASE IF NOT EXISTS crawl DEFAULT CHARACTER SET utf8mb4;
USE crawl;
CREATE TABLE IF NOT EXISTS itemlist_000 (rid INT NOT NULL AUTO_INCREMENT PRIMARY KEY, listurl VARCHAR(1024) NOT NULL);
CREATE TABLE IF NOT EXISTS itemlist_001 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_002 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_003 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_004 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_005 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_006 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_007 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_008 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_009 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_010 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_011 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_012 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_013 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_014 LIKE itemlist_000;
CREATE TABLE IF NOT EXISTS itemlist_015 LIKE itemlist_000;
