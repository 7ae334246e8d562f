-- Stand-in server's tables (the app's server can't be had): users, their resources, session records
create table edi_app_user (
	user_id varchar(32) primary key,
	username varchar(64) not null,
	password varchar(32) not null,
	email varchar(64),
	tel varchar(32),
	company_id varchar(32)
);

create table edi_app_resource (
	id bigint auto_increment primary key,
	user_id varchar(32) not null,
	res_code varchar(128) not null,
	res_name varchar(64)
);

create table edi_app_sm (
	id bigint auto_increment primary key,
	sm_sessionid varchar(64) not null,
	sm_owner varchar(64),
	sm_deviceid varchar(64),
	sm_logintime varchar(14),
	sm_login_out_time varchar(14),
	sm_status varchar(1) not null
);
