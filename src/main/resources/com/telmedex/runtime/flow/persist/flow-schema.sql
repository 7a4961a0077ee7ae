-- Tables of the flow engine for MySQL/MariaDB; H2 runs it in MySQL mode. Running it again is harmless.
CREATE TABLE IF NOT EXISTS flow_process (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  process_value VARCHAR(255),
  reference_id VARCHAR(64),
  creator_id VARCHAR(64),
  creator_name VARCHAR(255),
  current_status VARCHAR(255),
  current_status_name VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS flow_action (
  id INT NOT NULL AUTO_INCREMENT,
  process_id INT,
  name VARCHAR(255),
  action_value VARCHAR(255),
  from_status_value VARCHAR(255),
  to_status_value VARCHAR(255),
  from_status_name VARCHAR(255),
  to_status_name VARCHAR(255),
  operator_name VARCHAR(255),
  operator_id VARCHAR(64),
  params TEXT,
  class_name VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS flow_status (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  status_value VARCHAR(255),
  process_id INT,
  class_name VARCHAR(255),
  operator_id VARCHAR(64),
  operator_name VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;
