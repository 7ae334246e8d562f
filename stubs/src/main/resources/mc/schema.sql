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

-- MEdiShipModuleService: voyages for the pickers, receiving windows, ports, berthing plans, call history, vessel particulars
create table code_voyage_info (
	id bigint auto_increment primary key,
	vesselcode varchar(16) not null,
	engdescription varchar(64) not null,
	vesseletrim varchar(64) not null,
	voyage varchar(16) not null,
	iotype varchar(1) not null,
	company_id varchar(32)
);

create table voyage_ports (
	id bigint auto_increment primary key,
	cpcode varchar(8) not null,
	vesselcode varchar(16) not null,
	vesselename varchar(64),
	voyage varchar(16) not null,
	ctnstart varchar(14),
	ctnend varchar(14),
	ports varchar(256)
);

create table code_port_code (
	portcode varchar(8) primary key,
	chndescription varchar(64),
	engdescription varchar(64),
	nationalitycode varchar(4)
);

create table onesite_cbos_vsldnmcplan (
	id bigint auto_increment primary key,
	vessel_namec varchar(64),
	vessel_namee varchar(64),
	vessel_mmsi varchar(16),
	import_voyage varchar(16),
	export_voyage varchar(16),
	import_agent_company varchar(64),
	up_port_code varchar(16),
	to_port_code varchar(16),
	operatorcompany_name varchar(32),
	berth_name varchar(16),
	depend_plantime varchar(16),
	leave_plantime varchar(16),
	depend_actualtime varchar(16),
	leave_actualtime varchar(16),
	import_cargo_name varchar(32),
	export_cargo_name varchar(32),
	import_service_name varchar(32),
	issue_actualtime varchar(16),
	cargo_name varchar(16)
);

create table onesite_cbos_vslhstrinfo (
	id bigint auto_increment primary key,
	vessel_namee varchar(64) not null,
	vessel_namec varchar(64) not null,
	import_voyage varchar(16),
	export_voyage varchar(16),
	import_agent_name varchar(64),
	operatorcompany_shortname varchar(32),
	short_berth_name varchar(16),
	depend_actualtime varchar(14),
	leave_actualtime varchar(14),
	leavelport_actualtime varchar(14),
	import_maincargo_name varchar(32),
	export_maincargo_name varchar(32)
);

create table code_vessel_code (
	vesselid varchar(16) primary key,
	vesselcode varchar(16),
	engdescription varchar(64) not null,
	chndescription varchar(64) not null,
	localcode varchar(16),
	nationalitycode varchar(4),
	companyid varchar(128),
	vesseltype varchar(16),
	custom_engdescription varchar(64),
	agentcode varchar(16),
	totalctn varchar(8),
	totalweight varchar(8),
	netweight varchar(8),
	shiplength varchar(8),
	shipweight varchar(8),
	linerid varchar(1),
	callletter varchar(16),
	mmsicode varchar(16)
);
