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

-- MEdiSpecialModuleService, MEdiOnesiteService, MEdiJKModuleService, MEdiNewsService, MEdiPushService: cargo trace nodes, truck GPS positions, empty-container stock, gate-lane pass records, truck penalties, notices, push messages
create table edi_trace_node (
	id bigint auto_increment primary key,
	node_ctn_no varchar(12) not null,
	io_flag varchar(1) not null,
	node_sequence varchar(4),
	node_code varchar(8),
	node_desc varchar(32),
	node_date varchar(19),
	node_location varchar(64),
	node_content varchar(128),
	node_remark varchar(128)
);

create table gps_dynamic_track (
	id bigint auto_increment primary key,
	truck_no varchar(16) not null,
	gps_device_id bigint,
	location_time varchar(19),
	longitude double not null,
	latitude double not null,
	speed bigint,
	direction_name varchar(16),
	status varchar(16)
);

create table yard_empty_storage (
	id bigint auto_increment primary key,
	yard_code varchar(8) not null,
	name varchar(64),
	location varchar(32) not null,
	ctn_type varchar(4),
	ctn_owner varchar(16),
	ctn_num int not null
);

create table onesite_hk_video (
	id bigint auto_increment primary key,
	pass_id varchar(32) not null,
	crossing_name varchar(32),
	plate_no varchar(16) not null,
	lane_name varchar(16),
	direction_index varchar(8),
	plate_type_name varchar(16),
	pass_time varchar(23) not null,
	vehicle_speed varchar(8),
	vehicle_len varchar(8),
	plate_color_name varchar(8),
	vehicle_color_name varchar(8),
	vehicle_type_name varchar(16),
	vehicle_logo_name varchar(16),
	image_path varchar(128) not null
);

create table onesite_tk_punish (
	id bigint auto_increment primary key,
	truck_license varchar(16) not null,
	truck_no varchar(16),
	company_namec varchar(64),
	punish_location varchar(8),
	punish_reason varchar(128),
	start_date varchar(14),
	end_date varchar(14)
);

create table edi_notices (
	id bigint auto_increment primary key,
	category varchar(1) not null,
	title varchar(128) not null,
	source varchar(64),
	save_date varchar(19),
	contents varchar(4000)
);

create table edi_push_list (
	id bigint auto_increment primary key,
	channel_id varchar(32) not null,
	push_title varchar(128) not null,
	push_time varchar(19)
);
