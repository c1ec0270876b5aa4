-- Sites and the rules the page-parse library (com.tortanix.parse) learns for them.
CREATE DATABASE IF NOT EXISTS crawl DEFAULT CHARACTER SET utf8mb4;
USE crawl;
-- itemurlrule / listurlrule: JSON {"type":"0","pattern":["regex",...]}
CREATE TABLE IF NOT EXISTS website (
  rid         INT AUTO_INCREMENT PRIMARY KEY,
  cid         VARCHAR(64) NOT NULL,
  homepage    VARCHAR(1024), location VARCHAR(255), projname VARCHAR(255), comment VARCHAR(1024),
  status      INT NOT NULL DEFAULT 0,
  cleantag    INT NOT NULL DEFAULT 0,
  parsetype   INT NOT NULL DEFAULT 0, iidtype INT NOT NULL DEFAULT 0, plugintag INT NOT NULL DEFAULT 0,
  itemurlrule TEXT NULL,
  listurlrule TEXT NULL,
  createtime  DATETIME NULL, moditime DATETIME NULL,
  UNIQUE KEY uk_website_cid (cid)
) DEFAULT CHARSET=utf8mb4;
-- rule: JSON array of path steps {"tagName","id","clazz","idx"}; type 0 title, 1 content, 2 breadcrumb, 3 date
CREATE TABLE IF NOT EXISTS auto_parserule (
  rid        INT AUTO_INCREMENT PRIMARY KEY,
  cid        VARCHAR(64) NOT NULL,
  url        VARCHAR(1024),
  rule       TEXT NOT NULL,
  priv       INT NOT NULL DEFAULT 0,
  status     INT NOT NULL DEFAULT 0,
  type       INT NOT NULL,
  createtime DATETIME NULL,
  KEY idx_parserule_cid (cid)
) DEFAULT CHARSET=utf8mb4;
-- rule: JSON array of title segments and separators; type 0 from the start, 1 from the end
CREATE TABLE IF NOT EXISTS auto_titlerule (
  rid        INT AUTO_INCREMENT PRIMARY KEY,
  cid        VARCHAR(64) NOT NULL,
  url        VARCHAR(1024),
  rule       TEXT NOT NULL,
  type       INT NOT NULL DEFAULT 0,
  status     INT NOT NULL DEFAULT 0,
  createtime DATETIME NULL,
  KEY idx_titlerule_cid (cid)
) DEFAULT CHARSET=utf8mb4;
-- cosine: one MD5 hex per leaf element path, each followed by a comma; ignoreId/ignoreCls: JSON arrays
CREATE TABLE IF NOT EXISTS auto_fingerprint (
  rid        BIGINT AUTO_INCREMENT PRIMARY KEY,
  cid        VARCHAR(64) NOT NULL,
  url        VARCHAR(1024),
  cosine     MEDIUMTEXT,
  priv       INT NOT NULL DEFAULT 0,
  status     INT NOT NULL DEFAULT 0,
  type       INT NOT NULL DEFAULT 0,
  appendid   INT NOT NULL DEFAULT 0,
  appendcls  INT NOT NULL DEFAULT 0,
  ignoreId   TEXT NULL,
  ignoreCls  TEXT NULL,
  createtime DATETIME NULL,
  KEY idx_fingerprint_cid (cid)
) DEFAULT CHARSET=utf8mb4;
-- lpattern: JSON array of list-page URL regexes
CREATE TABLE IF NOT EXISTS normalizerule (
  rid        BIGINT AUTO_INCREMENT PRIMARY KEY,
  cid        VARCHAR(64) NOT NULL,
  lpattern   TEXT NULL,
  type       INT NULL,
  createtime DATETIME NULL,
  KEY idx_normalizerule_cid (cid)
) DEFAULT CHARSET=utf8mb4;
CREATE USER IF NOT EXISTS 'crawl'@'127.0.0.1' IDENTIFIED BY 'crawl-pass';
CREATE USER IF NOT EXISTS 'crawl'@'localhost' IDENTIFIED BY 'crawl-pass';
GRANT ALL ON crawl.* TO 'crawl'@'127.0.0.1';
GRANT ALL ON crawl.* TO 'crawl'@'localhost';
