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

-- MEdiPortModuleService: customs releases, customs inspections / container moves, CIQ orders, customs loading-permit instructions
create table edi_custptr (
	id varchar(32) primary key,
	vesselcode varchar(16),
	voyage varchar(16),
	direct varchar(1),
	ctnno varchar(12),
	passtime varchar(14),
	passno varchar(32),
	cpcode varchar(8),
	billno varchar(32) not null,
	passtype varchar(8),
	envessel varchar(64)
);

create table edi_cusmov (
	id varchar(32) primary key,
	company_code varchar(8),
	vessel_ename varchar(64),
	voyage varchar(16),
	ctn_no varchar(12),
	ctn_size_type varchar(4),
	container_move_type varchar(2),
	is_check986 varchar(1),
	aim_place varchar(8),
	order_send_date varchar(14),
	control_status varchar(2),
	freeback_time varchar(14),
	rremark varchar(128)
);

create table edi_ciqinfo (
	id varchar(32) primary key,
	company_code varchar(8),
	vessel_ename varchar(64),
	voyage varchar(16),
	ctn_no varchar(12),
	ctn_size varchar(4),
	ctn_sealno varchar(32),
	blno varchar(32),
	order_create_date varchar(14),
	order_code varchar(2),
	ciq_bjno varchar(32)
);

create table onesite_cust_lcmd (
	messageid varchar(32) primary key,
	terminal varchar(64),
	ctnno varchar(12),
	trafname varchar(64),
	vesselcode varchar(16),
	voyage varchar(16),
	sendtime varchar(14)
);
