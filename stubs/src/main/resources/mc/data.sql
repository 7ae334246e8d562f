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
