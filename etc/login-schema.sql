-- Accounts of the login manager and the login plugins that import and re-login them.
CREATE DATABASE IF NOT EXISTS crawl DEFAULT CHARACTER SET utf8mb4;
USE crawl;
CREATE TABLE IF NOT EXISTS crawl_login (
  siteID      INT          NOT NULL,
  userId      VARCHAR(255) NOT NULL,
  isUsed      INT          NOT NULL DEFAULT 0,
  cookie      TEXT,
  otherData   TEXT         NOT NULL DEFAULT '{}',
  updateCount INT          NOT NULL DEFAULT -1024,
  `timestamp` TIMESTAMP    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (siteID, userId)
);
-- The first 11 columns are read by position.
CREATE TABLE IF NOT EXISTS loginPlugin (
  id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
  siteID      INT          NOT NULL,
  type        VARCHAR(32)  NOT NULL DEFAULT 'login',
  path        VARCHAR(1024),
  pid         VARCHAR(255),
  name        VARCHAR(255),
  pointClazz  VARCHAR(255),
  clazz       VARCHAR(255) NOT NULL,
  attributes  TEXT,
  exportLibs  TEXT,
  active      INT          NOT NULL DEFAULT 1,
  coolTime0   INT          NOT NULL DEFAULT 0,
  coolTime1   INT          NOT NULL DEFAULT 0,
  createTime  DATETIME     DEFAULT CURRENT_TIMESTAMP,
  modiTime    TIMESTAMP    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
CREATE USER IF NOT EXISTS 'crawl'@'127.0.0.1' IDENTIFIED BY 'crawl-pass';
CREATE USER IF NOT EXISTS 'crawl'@'localhost' IDENTIFIED BY 'crawl-pass';
GRANT ALL ON crawl.* TO 'crawl'@'127.0.0.1';
GRANT ALL ON crawl.* TO 'crawl'@'localhost';
