CREATE DATABASE IF NOT EXISTS test;
USE test;

CREATE TABLE IF NOT EXISTS child (
	id VARCHAR(20) NOT NULL PRIMARY KEY,
	name VARCHAR(50),
	address VARCHAR(200),
	tel_phone VARCHAR(20),
	mobile_phone VARCHAR(20),
	email VARCHAR(100),
	image LONGBLOB
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS patrol (
	action_name VARCHAR(50),
	action_time DATE,
	end_time DATE,
	status VARCHAR(10)
) DEFAULT CHARSET=utf8mb4;
