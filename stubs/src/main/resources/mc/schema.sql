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

-- MEdiPortModuleService: customs releases, customs inspections / container moves, CIQ orders, customs loading-permit instructions, customs controls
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

create table edi_cusctrl (
	id varchar(32) primary key,
	company_code varchar(8),
	vessel_ename varchar(64),
	voyage varchar(16),
	ctn_no varchar(12),
	ctn_size_type varchar(4),
	control_status varchar(1),
	control_demand varchar(32),
	send_date varchar(14),
	controltype varchar(1),
	contract varchar(32),
	telephone varchar(32),
	deptname varchar(64),
	control_complete_date varchar(14),
	bremark varchar(128),
	controlmark varchar(8)
);

-- MEdiContainerModuleService: container operators by company, gate in/out (SCODECO) and load/discharge (SCOARRI) records with their B/Ls, single-container history
create table code_company_ctnagent (
	id bigint auto_increment primary key,
	company_id varchar(32) not null,
	containeragent varchar(16) not null
);

create table edi_scodeco (
	id varchar(32) primary key,
	direct varchar(1),
	vessel_code varchar(16),
	vessel varchar(64),
	voyage varchar(16),
	ctn_no varchar(16) not null,
	bl_no varchar(32),
	msg_receive_time varchar(14),
	in_gate_time varchar(14),
	sender_code varchar(16),
	dl_port_code varchar(16),
	ctn_size_type varchar(8),
	seal_no varchar(32),
	ctn_status varchar(1),
	ctn_gross_weight varchar(16),
	ctn_operator_code varchar(16)
);

create table edi_scodeco_bl (
	id bigint auto_increment primary key,
	scodeco_id varchar(32) not null,
	bl_no varchar(32),
	numbers_of_packages varchar(16),
	cargo_gross_weight varchar(16),
	cargo_measurement varchar(16),
	cargo_type_code varchar(64)
);

-- load_flag: 1 = loaded onto the vessel, 0 = discharged
create table edi_scoarri (
	id varchar(32) primary key,
	load_flag varchar(1) not null,
	direct varchar(1),
	vessel_code varchar(16),
	vessel varchar(64),
	voyage varchar(16),
	ctn_no varchar(16) not null,
	bl_no varchar(32),
	real_time_load_disch varchar(14),
	sender_code varchar(16),
	discharge_port_code varchar(16),
	ctn_operator_code varchar(16),
	ctn_size_type varchar(8),
	ctn_status varchar(1),
	gross_weight varchar(16),
	stowage_loction varchar(16)
);

create table edi_scoarri_bl (
	id bigint auto_increment primary key,
	scoarri_id varchar(32) not null,
	bl_no varchar(32),
	numbers_of_packages varchar(16),
	cargo_gross_weight varchar(16),
	cargo_measurement varchar(16),
	cargo_type_code varchar(64)
);

-- one row per event of a container; log_type DV discharged, OG out gate, IG in gate, LV loaded, PS customs release, MV customs inspection, CQ CIQ order
create table edi_containerlog (
	id bigint auto_increment primary key,
	ctnno varchar(16) not null,
	log_type varchar(2) not null,
	vesselcode varchar(16),
	vesselename varchar(64),
	voyage varchar(16),
	cpcode varchar(16),
	direct varchar(1),
	operate_time varchar(14),
	dl_port_code varchar(16),
	ctn_owner varchar(16),
	ctn_size_type varchar(8),
	ctn_status varchar(1),
	seal_no varchar(32),
	gross_weight varchar(16),
	bl_no varchar(32),
	instruction_no varchar(32),
	truckno varchar(16),
	operator varchar(32),
	ischeck986 varchar(1),
	place varchar(32),
	pass_move_flag varchar(1),
	message_id varchar(32)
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

-- truck drivers' jobs (MEdiJKModuleService): drivers, the device each is bound to, dispatch tasks with their
-- details (busstype 1 = devanning, 2 = packing; flag = steps done, 4 = finished), yard bookings ("TMS" + container id)
create table jk_driver (
	driver_no varchar(16) primary key,
	driver_name varchar(32) not null,
	vehiclelic varchar(16)
);

create table jk_device_bind (
	channel_id varchar(32) primary key,
	driver_no varchar(16) not null unique
);

create table jk_dispatch (
	id bigint auto_increment primary key,
	dispatch_id varchar(16) not null,
	container_id varchar(16) not null,
	driver_no varchar(16) not null,
	busstype varchar(1) not null,
	busstypename varchar(16),
	parted varchar(1),
	bussno varchar(8),
	step_id varchar(2),
	flag varchar(1) not null,
	container_num varchar(11),
	size_code varchar(2),
	container_type varchar(2),
	container_owner_code varchar(8),
	carry_stack varchar(32),
	carry_stack_code varchar(8),
	return_address varchar(64),
	return_point_code varchar(8),
	require_arrive_time varchar(19),
	cname varchar(64),
	ship_name varchar(32),
	voyages_num varchar(16),
	blno varchar(32),
	seal_num varchar(16),
	inout_port varchar(32),
	inout_port_code varchar(8),
	dispatcher varchar(32),
	address varchar(128),
	remark varchar(128)
);

create table jk_cloudstack (
	book_no varchar(20) primary key,
	ctn_no varchar(11),
	yard varchar(8),
	truck_license varchar(16),
	book_start_date varchar(19) not null,
	book_end_date varchar(19) not null
);
