-- Stand-in server's rows (the app's server can't be had). Passwords are MD5 hex: 123456 for admin and zhangsan, guest for GUEST.
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('admin', '系统管理员', 'e10adc3949ba59abbe56e057f20f883e', 'admin@edi.example', '0000-55501234', 'NPEDI');
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('zhangsan', '张三', 'e10adc3949ba59abbe56e057f20f883e', 'zhangsan@edi.example', '13800000001', 'C0001');
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('GUEST', '访客', '084e0343a0486ff05530df6c705c8bb4', null, null, 'C0001');

insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'insertSM', '登录记录');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'updateUserPassword', '密码修改');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', '/edionesite-web/HkVideo/VideoHKSearch.jsp', '行政车道出门监管');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'insertSM', '登录记录');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'updateUserPassword', '密码修改');
insert into edi_app_resource (user_id, res_code, res_name) values ('GUEST', 'insertSM', '登录记录');

insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_login_out_time, sm_status) values ('5f1c0c1e-0000-4000-8000-000000000001', '张三', '860000000000001', '20260101080000', null, '0');
insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_login_out_time, sm_status) values ('5f1c0c1e-0000-4000-8000-000000000002', '张三', '860000000000001', '20260101090000', '20260101100000', '1');

-- MEdiPortModuleService: 12 container moves at CT1 in January 2026 (more than a page of 10), one at CT2; two rows each in the other tables
insert into edi_cusmov (id, company_code, vessel_ename, voyage, ctn_no, ctn_size_type, container_move_type, is_check986, aim_place, order_send_date, control_status, freeback_time, rremark)
	select 'M' || lpad(x, 2, '0'), 'CT1', 'COSCO ASIA', '012E', 'CMVU' || lpad(x, 7, '0'), '40GP', '1', 'Y', 'CY1', '202601' || lpad(x, 2, '0') || '080000', '2', '202601' || lpad(x, 2, '0') || '093000', '已移至查验场' from system_range(1, 12);
insert into edi_cusmov (id, company_code, vessel_ename, voyage, ctn_no, ctn_size_type, container_move_type, is_check986, aim_place, order_send_date, control_status, freeback_time, rremark)
	values ('M13', 'CT2', 'MSC ANNA', '105W', 'MSCU1234565', '20GP', '2', 'N', 'CT1', '20260105100000', '3', null, null);

insert into edi_custptr (id, vesselcode, voyage, direct, ctnno, passtime, passno, cpcode, billno, passtype, envessel) values ('P1', 'UN9300001', '012E', 'E', 'TGHU1234567', '20260102103000', 'CP20260001', 'CT1', 'COSU6001', '01', 'COSCO ASIA');
insert into edi_custptr (id, vesselcode, voyage, direct, ctnno, passtime, passno, cpcode, billno, passtype, envessel) values ('P2', 'UN9400002', '105W', 'I', 'MSCU1234565', '20260103110000', 'CP20260002', 'CT2', '#', '02', 'MSC ANNA');

insert into edi_ciqinfo (id, company_code, vessel_ename, voyage, ctn_no, ctn_size, ctn_sealno, blno, order_create_date, order_code, ciq_bjno) values ('Q1', 'CT2', 'MSC ANNA', '105W', 'MSCU1234565', '20', 'SL778899', 'MSCB7001', '20260104091500', '1', '320100260000001');
insert into edi_ciqinfo (id, company_code, vessel_ename, voyage, ctn_no, ctn_size, ctn_sealno, blno, order_create_date, order_code, ciq_bjno) values ('Q2', 'CT1', 'COSCO ASIA', '012E', 'TGHU1234567', '40', 'SL112233', 'COSU6001', '20260106140000', '2', '320100260000002');

insert into onesite_cust_lcmd (messageid, terminal, ctnno, trafname, vesselcode, voyage, sendtime) values ('L1', '一号集装箱码头', 'TGHU1234567', 'COSCO ASIA', 'UN9300001', '012E', '20260102120000');
insert into onesite_cust_lcmd (messageid, terminal, ctnno, trafname, vesselcode, voyage, sendtime) values ('L2', '二号集装箱码头', 'MSCU1234565', 'MSC ANNA', 'UN9400002', '105W', '20260103130000');
