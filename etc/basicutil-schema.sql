-- Table of the DBUtil test: an integer auto-increment key, as DBUtil's add reads it.
CREATE DATABASE IF NOT EXISTS crawl DEFAULT CHARACTER SET utf8mb4;
USE crawl;
CREATE TABLE IF NOT EXISTS basicutil_item (
  id    INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name  VARCHAR(255) NOT NULL,
  num   INT          NOT NULL DEFAULT 0
);
