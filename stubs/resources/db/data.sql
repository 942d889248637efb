-- Stand-in for the ERP's data: the few rows that a try of each job needs.

insert into org_group (pk_group, code, name, pk_currtype) values ('GRP01', 'G01', 'Demo Group', 'CNY');

insert into sm_user (cuserid, user_code, user_name, pk_group) values
  ('USR01', 'admin', 'Administrator', 'GRP01'),
  ('USR02', 'clerk', 'Accounting Clerk', 'GRP01');

-- organisations; books, a liability centre and its book, and a factory are organisations too
insert into org_orgs (pk_org, code, name, pk_group, pk_corp, pk_financeorg, orgtype) values
  ('ORG01', 'O01', 'Head Office', 'GRP01', 'CORP01', 'ORG01', 'financeorg'),
  ('ORG02', 'O02', 'Branch North', 'GRP01', 'CORP01', 'ORG02', 'financeorg'),
  ('ORG03', 'O03', 'Branch North Sales', 'GRP01', 'CORP01', 'ORG02', 'businessunit'),
  ('ORG05', 'O05', 'Sales Company', 'GRP01', 'CORP01', 'ORG05', 'financeorg'),
  ('BOOK01', 'B01', 'Head office book', 'GRP01', null, null, 'ACCOUNTINGBOOK000000'),
  ('BOOK02', 'B02', 'Branch north book', 'GRP01', null, null, 'ACCOUNTINGBOOK000000'),
  ('BOOK03', 'B03', 'Head office report book', 'GRP01', null, null, 'ACCOUNTINGBOOK000000'),
  ('LC01', 'L01', 'Liability centre', 'GRP01', null, null, 'liabilitycenter'),
  ('LB01', 'LB01', 'Liability centre book', 'GRP01', null, null, 'LIABILITYBOOK0000000'),
  ('FCT01', 'F01', 'Main factory', 'GRP01', null, null, 'factory');

-- finance organisations of the corporation; Sales Company has no accounting book
insert into org_financeorg (pk_financeorg, pk_org, code, name, pk_corp, pk_group) values
  ('ORG01', 'ORG01', 'O01', 'Head Office', 'CORP01', 'GRP01'),
  ('ORG02', 'ORG02', 'O02', 'Branch North', 'CORP01', 'GRP01'),
  ('ORG05', 'ORG05', 'O05', 'Sales Company', 'CORP01', 'GRP01');

-- the organisations (books among them) that the administrator may use
insert into sm_perm_org (cuserid, pk_group, pk_org) values
  ('USR01', 'GRP01', 'ORG01'),
  ('USR01', 'GRP01', 'ORG02'),
  ('USR01', 'GRP01', 'LB01'),
  ('USR01', 'GRP01', 'BOOK01'),
  ('USR01', 'GRP01', 'BOOK02');

-- exchange-platform configurations: the first points at the stand-in server's port, the second at a closed port
insert into fip_pfxxsysconf (pk_pfxxsysconf, code, name, url, pk_org, enablestate, creator, modifier) values
  ('PSC01', 'EXP01', 'Local exchange', 'http://127.0.0.1:8080/', 'GRP01', 2, 'USR01', 'USR02'),
  ('PSC02', 'EXP02', 'Closed exchange', 'http://127.0.0.1:1/', 'GRP01', 2, 'USR02', null),
  ('PSC03', 'EXP03', 'Retired exchange', 'http://127.0.0.1:8080/', 'GRP01', 3, 'USR01', 'USR01');

insert into fip_pfxxsysconforg (pk_pfxxsysconforg, pk_pfxxsysconf, pk_org) values
  ('PSO01', 'PSC01', 'ORG01'),
  ('PSO02', 'PSC01', 'ORG02'),
  ('PSO03', 'PSC02', 'ORG02'),
  ('PSO04', 'PSC03', 'ORG01');

-- system parameters of the group: FIP006 detail ledger on, FIP008 preset templates locked
insert into pub_sysinit (pk_sysinit, initcode, pk_org, value) values
  ('SI01', 'FIP006', 'GRP01', 'Y'),
  ('SI02', 'FIP008', 'GRP01', 'N'),
  ('SI03', 'FIP008', 'GRP02', 'Y'),
  ('SI04', 'FIP004', 'GRP01', 'Y');

insert into pub_sysinittemp (initcode, initname, groupcode) values
  ('FIP004', 'Delete generated bills', 'FIP'),
  ('FIP006', 'Summary generation', 'FIP'),
  ('FIP008', 'Real-time generation', 'FIP');

-- modules (systems); FA has no bill types
insert into dap_dapsystem (moduleid, systypecode, systypename, resid) values
  ('2002', 'GL', 'General ledger', 'sys-GL'),
  ('2006', 'AR', 'Accounts receivable', 'sys-AR'),
  ('2008', 'AP', 'Accounts payable', 'sys-AP'),
  ('2011', 'EM', 'Expense management', 'sys-EM'),
  ('2012', 'FA', 'Fixed assets', 'sys-FA'),
  ('2014', 'IA', 'Inventory accounting', 'sys-IA');

-- bill types and transaction types; ZZ's system XX is not a module
insert into bd_billtype (pk_billtypeid, pk_billtypecode, billtypename, systemcode, parentbilltype, istransaction, isaccount, pk_group, nodecode) values
  ('BT_F0', 'F0', 'Receivable bill', 'AR', null, 'N', 'Y', 'GRP01', '20060RBM'),
  ('BT_F0_01', 'F0-01', 'Sales receivable', 'AR', 'F0', 'Y', 'Y', 'GRP01', '20060RBM'),
  ('BT_F0_02', 'F0-02', 'Other receivable', 'AR', 'F0', 'Y', 'Y', 'GRP01', '20060RBM'),
  ('BT_F0_03', 'F0-03', 'Draft receivable', 'AR', 'F0', 'Y', 'N', 'GRP01', '20060RBM'),
  ('BT_F1', 'F1', 'Payable bill', 'AP', null, 'N', 'Y', 'GRP01', '20080PBM'),
  ('BT_F1_01', 'F1-01', 'Purchase payable', 'AP', 'F1', 'Y', 'Y', 'GRP01', '20080PBM'),
  ('BT_264X', '264X', 'Expense claim', 'EM', null, 'N', 'Y', 'GRP01', '201102BCLF'),
  ('BT_C0', 'C0', 'Voucher', 'GL', null, 'N', 'Y', 'GRP01', '20020PREPA'),
  ('BT_DL', 'DL', 'Detail ledger', 'GL', null, 'N', 'Y', 'GRP01', '20020DLBK'),
  ('BT_TX01', 'TX01', 'Tax message', 'TX', null, 'N', 'Y', 'GRP01', null),
  ('BT_ZZ', 'ZZ', 'Orphan bill', 'XX', null, 'N', 'Y', 'GRP01', null),
  ('BT_ZZ_01', 'ZZ-01', 'Orphan transaction', 'XX', 'ZZ', 'Y', 'Y', 'GRP01', null),
  ('IA', 'I2', 'Inventory in', 'IA', null, 'N', 'Y', 'GRP01', null),
  ('BT_I3', 'I3', 'Inventory out', 'IA', null, 'N', 'Y', 'GRP01', null);

insert into fip_busitype (pk_busitype, name, src_billtype, des_billtype) values
  ('BUS01', 'Receivable to voucher', 'F0', 'C0'),
  ('BUS02', 'Receivable to detail ledger', 'F0', 'DL'),
  ('BUS03', 'Payable to voucher', 'F1', 'C0'),
  ('BUS04', 'Expense claim to voucher', '264X', 'C0');

-- message logs: messagetype 0 failed, 1 sent
insert into fip_messagelog (pk_messagelog, pk_group, pk_org, src_billtype, src_billno, des_billtype, messagetype, messageinfo, sendtime, sendcount) values
  ('ML01', 'GRP01', 'ORG01', 'F0', 'AR-001', 'C0', 0, 'No transfer template', '2026-08-01 09:00:00', 1),
  ('ML02', 'GRP01', 'ORG01', 'F0', 'AR-002', 'C0', 1, 'Sent', '2026-08-02 09:00:00', 1),
  ('ML03', 'GRP01', 'ORG02', 'F1', 'AP-001', 'C0', 0, 'Period closed', '2026-08-03 09:00:00', 2),
  ('ML04', 'GRP01', 'ORG02', '264X', 'EX-001', 'C0', 1, 'Sent', '2026-07-15 09:00:00', 1);

insert into fip_fieldreport (pk_fieldreport, src_billtype, src_field, des_billtype, des_field) values
  ('FR01', 'F0', 'customer', 'C0', 'ass_customer'),
  ('FR02', 'F0', 'money', 'C0', 'localdebitamount'),
  ('FR03', 'F0', 'pk_org', 'C0', 'pk_accountingbook'),
  ('FR04', 'F1', 'supplier', 'C0', 'ass_supplier'),
  ('FR05', 'F1', 'money', 'C0', 'localcreditamount'),
  ('FR06', 'F0', 'money', 'DL', 'amount');

-- accounting-book differences: bills whose vouchers differ between books
insert into fip_accbookdiffer (pk_accbookdiffer, pk_org, src_billtype, src_billno, pk_accountingbook, amount, billdate) values
  ('AD01', 'ORG01', 'F0', 'AR-001', 'BOOK01', 100.00, '2026-08-01'),
  ('AD02', 'ORG01', 'F0', 'AR-003', 'BOOK01', 50.50, '2026-08-05'),
  ('AD03', 'ORG01', 'F1', 'AP-002', 'BOOK01', 20.00, '2026-08-06'),
  ('AD04', 'ORG02', 'F0', 'AR-101', 'BOOK02', 70.00, '2026-08-07'),
  ('AD05', 'ORG01', 'F0', 'AR-000', 'BOOK01', 999.00, '2026-07-20');

insert into fip_entityattconfig (pk_entityattconfig, pk_group, pk_billtype, attrcode, attrname, isenable) values
  ('EAC01', 'GRP01', 'F0', 'customer', 'Customer', 'Y'),
  ('EAC02', 'GRP01', 'F0', 'project', 'Project', 'N'),
  ('EAC03', 'GRP01', 'DL', 'customer', 'Customer', 'Y'),
  ('EAC04', 'GRP01', 'DL', 'dept', 'Department', 'N');

-- bill-type configurations: F0 summarised, F1 not
insert into fip_config (pk_config, pk_group, pk_billtype, issum) values
  ('CFG01', 'GRP01', 'F0', 'Y'),
  ('CFG02', 'GRP01', 'F1', 'N');

-- analysis factors of systems, of the group and of the global level
insert into fip_factor (pk_factor, pk_group, pk_systypecode, displaycode, displayname, entityid) values
  ('IF01', 'GRP01', 'AR', 'customer', 'Customer', 'MDCUST'),
  ('IF02', 'GRP01', 'AR', 'dept', 'Department', 'MDDEPT'),
  ('IF03', 'GRP01', 'AP', 'supplier', 'Supplier', null),
  ('IF04', 'GLOBLE00000000000000', 'AR', 'customer', 'Customer', 'MDCUST');

insert into fip_orgrule (pk_orgrule, pk_group, pk_org, pk_billtype, src_field, des_orgtype) values
  ('OR01', 'GRP01', 'ORG01', 'F0-01', 'pk_org', 'accountingbook'),
  ('OR02', 'GRP01', 'ORG01', 'F0-01', 'pk_deptid', 'liabilitycenter');

-- metadata: the entities of F0, TX01 and DL, and the customer entity that they refer to (and that refers to itself)
-- the entities with a ref are document types
insert into md_class (id, name, displayname, pk_billtype, reftype) values
  ('MDF0', 'receivable', 'Receivable bill', 'F0', null),
  ('MDTX01', 'taxmessage', 'Tax message', 'TX01', null),
  ('MDDL', 'detailledger', 'Detail ledger', 'DL', null),
  ('MDCUST', 'customer', 'Customer', null, 'customer'),
  ('MDDEPT', 'dept', 'Department', null, 'dept'),
  ('MDACCASOA', 'accasoa', 'Accounting subject', null, 'accasoa'),
  ('MDFACTOR', 'factor', 'Accounting factor', null, 'factor'),
  ('MDORG', 'org', 'Organisation', null, 'org');

insert into md_property (id, classid, name, displayname, refclassid, attrsequence) values
  ('MP01', 'MDF0', 'billno', 'Bill number', null, 1),
  ('MP02', 'MDF0', 'customer', 'Customer', 'MDCUST', 2),
  ('MP03', 'MDF0', 'money', 'Amount', null, 3),
  ('MP04', 'MDCUST', 'code', 'Code', null, 1),
  ('MP05', 'MDCUST', 'name', 'Name', null, 2),
  ('MP06', 'MDCUST', 'parent', 'Parent customer', 'MDCUST', 3),
  ('MP07', 'MDTX01', 'taxcode', 'Tax code', null, 1),
  ('MP08', 'MDTX01', 'customer', 'Customer', 'MDCUST', 2),
  ('MP09', 'MDTX01', 'taxmoney', 'Tax amount', null, 3),
  ('MP10', 'MDDL', 'amount', 'Amount', null, 1);

-- bill items; their entity_attr is a path of the tax message's entity
insert into fip_billitem (pk_billitem, pk_billtype, attrcode, attrname, explanation, entity_attr) values
  ('BI01', 'F0', 'customer', 'Customer', 'Customer of the bill', 'customer.name'),
  ('BI02', 'F0', 'money', 'Amount', 'Amount of the bill', 'taxmoney'),
  ('BI03', 'F1', 'supplier', 'Supplier', 'Supplier of the bill', null),
  ('BI04', 'F1', 'money', 'Amount', 'Amount of the payable', 'taxmoney'),
  ('BI05', 'DL', 'customer', 'Customer', 'Customer of the ledger', 'customer.code'),
  ('BI06', 'DL', 'dept', 'Department', 'Department of the ledger', null);

-- the tax message's items, on the head (position 1) and the body (2)
insert into fip_billitem (pk_billitem, pk_billtype, attrcode, attrname, explanation, entity_attr, position) values
  ('BI07', 'TX01', 'taxmoney', 'Tax amount', 'Tax of the line', 'taxmoney', 2),
  ('BI08', 'TX01', 'taxcode', 'Tax code', 'Tax code of the bill', 'taxcode', 1),
  ('BI09', 'TX01', 'customer', 'Customer', 'Customer of the bill', 'customer', 1);

insert into fip_billfactor (pk_billfactor, pk_group, pk_billtype, code, name, entity_attr) values
  ('BF01', 'GRP01', 'F0', 'customer', 'Customer', 'customer.name'),
  ('BF02', 'GRP01', 'F0', 'money', 'Amount', '$money@ * 2'),
  ('BF03', 'GRP01', 'F1', 'money', 'Amount', 'money');

insert into fip_billmapping (pk_billmapping, pk_group, pk_billtype, attrcode, attrname, explanation, entity_attr) values
  ('BM01', 'GRP01', 'F0', 'customer', 'Customer', 'Customer of the bill', 'customer.name'),
  ('BM02', 'GRP01', 'F1', 'supplier', 'Supplier', 'Supplier of the bill', null);

insert into fip_voucherattr (pk_voucherattr, pk_group, pk_billtype, attrcode, attrname) values
  ('VA01', 'GRP01', 'F0', 'customer', 'Customer'),
  ('VA02', 'GRP01', 'F1', 'supplier', 'Supplier');

-- accounting books; the report book is a parallel book (bookproperties 2); the head office book keeps item cost, the
-- branch book keeps liability and product cost but no accounts (2 enabled)
insert into org_accountingbook (pk_accountingbook, code, name, pk_relorg, pk_setofbook, accounttype, bookproperties, pk_group, accountenablestate, liabilityenablestate, productcostenablestate, itemcostenablestate, pk_currtype) values
  ('BOOK01', 'B01', 'Head office book', 'ORG01', 'SOB01', 1, '1', 'GRP01', 2, 1, 1, 2, 'CNY'),
  ('BOOK02', 'B02', 'Branch north book', 'ORG02', 'SOB01', 1, '1', 'GRP01', 1, 2, 2, 1, null),
  ('BOOK03', 'B03', 'Head office report book', 'ORG01', 'SOB02', 2, '2', 'GRP01', 2, 1, 1, 1, null);

insert into org_setofbook (pk_setofbook, code, name, isliabilitybook) values
  ('SOB01', 'S01', 'Main set of books', 'N'),
  ('SOB02', 'S02', 'Report set of books', 'N'),
  ('SOBL', 'SL', 'Liability set of books', 'Y');

-- document values: customers, departments, accounts, factors
insert into bd_docvalue (pk_doc, docid, code, name) values
  ('CUST01', 'MDCUST', 'C001', 'Acme Ltd'),
  ('CUST02', 'MDCUST', 'C002', 'Beta Co'),
  ('DEPT01', 'MDDEPT', 'D01', 'Sales dept'),
  ('ACC1122', 'MDACCASOA', '1122', 'Accounts receivable'),
  ('ACC6001', 'MDACCASOA', '6001', 'Sales revenue'),
  ('FAC01', 'MDFACTOR', 'F01', 'Revenue factor');

-- document views: customers and departments to accounts for both organisations, departments to factors, one of the group
insert into fip_docview (pk_classview, pk_group, pk_org, desdocid, orgtype, pk_setorg1, viewcode, viewname) values
  ('DV01', 'GRP01', 'ORG01', 'MDACCASOA', '~', 'BOOK01', 'V01', 'Customer to account'),
  ('DV02', 'GRP01', 'ORG02', 'MDACCASOA', '~', null, 'V02', 'Customer to account'),
  ('DV03', 'GRP01', 'ORG01', 'MDFACTOR', '~', null, 'V03', 'Department to factor'),
  ('DV04', 'GRP01', 'GRP01', 'MDACCASOA', '~', null, 'V04', 'Group customer to account');

insert into fip_srcdocgroup (pk_srcdocgroup, pk_classview, pk_srcdocid, docindex) values
  ('SG01', 'DV01', 'MDCUST', 1),
  ('SG02', 'DV01', 'MDDEPT', 2),
  ('SG03', 'DV02', 'MDCUST', 1),
  ('SG04', 'DV03', 'MDDEPT', 1),
  ('SG05', 'DV04', 'MDCUST', 1);

insert into fip_docview_b (pk_docview, pk_classview, pk_org, desdocvalue, factorvalue1, factorvalue2) values
  ('DVB01', 'DV01', 'ORG01', 'ACC1122', 'CUST01', 'DEPT01'),
  ('DVB02', 'DV01', 'ORG01', 'ACC6001', 'CUST02', null),
  ('DVB03', 'DV02', 'ORG02', 'ACC1122', 'CUST02', null),
  ('DVB04', 'DV03', 'ORG01', 'FAC01', 'DEPT01', null),
  ('DVB05', 'DV04', 'GRP01', 'ACC1122', 'CUST01', null);

-- the Excel scheme of document views: a head record linked to its rows
insert into excel_record (pk_record, moduleid, billtype, name, metadataid, displayname, areaname, seq) values
  ('ER01', 'fip', 'FIPDOCVIEW', 'fip_docview', 'fip_docview', 'Document mapping', 'head', 1),
  ('ER02', 'fip', 'FIPDOCVIEW', 'fip_docview_b', 'fip_docview_b', 'Mapping rows', 'body', 2);

insert into excel_field (pk_field, pk_record, matchtag, fielddesc, nullallowed, refitem, reffielditem, seq) values
  ('EF01', 'ER01', 'pk_org', 'Organisation', 'N', null, null, 1),
  ('EF02', 'ER01', 'viewname', 'View name', 'Y', null, null, 2),
  ('EF03', 'ER01', 'classviews', 'Rows', 'Y', 'fip_docview_b', 'fip_docview_b', 3),
  ('EF04', 'ER02', 'desdocvalue', 'Destination value', 'N', null, null, 1),
  ('EF05', 'ER02', 'factorvalue1', 'Source value 1', 'Y', null, null, 2),
  ('EF06', 'ER02', 'factorvalue2', 'Source value 2', 'Y', null, null, 3);

insert into excel_importer (billtype, importsign, classname) values
  ('FIPDOCVIEW', 'import', 'nc.bs.fip.docview.excel.DocViewExcelImporter');

insert into fip_formulatype (code, name, seq) values
  ('account', 'Account formula', 1),
  ('org', 'Organisation formula', 2),
  ('const', 'Constant', 3);

-- class definitions on the organisation, group (pk_org the group) and global (pk_org ~) levels
insert into fip_classdefine (pk_classdef, pk_group, pk_org, src_system, des_billtype, displaycode, displayname, pk_classfactor, desdoctype, ts) values
  ('CD01', 'GRP01', 'ORG01', 'AR', 'C0', '01', 'Receivable class', 'CF01', 'MDACCASOA', '2026-08-01 09:00:00'),
  ('CD02', 'GRP01', 'ORG01', 'AP', 'C0', '02', 'Payable class', null, 'MDACCASOA', '2026-08-01 09:00:00'),
  ('CD03', 'GRP01', 'ORG02', 'AR', 'C0', '01', 'Branch receivable class', null, 'MDACCASOA', '2026-08-01 09:00:00'),
  ('CD04', 'GLOBLE00000000000000', '~', 'AR', 'C0', '01', 'Global receivable class', 'CF02', 'MDACCASOA', '2026-08-01 09:00:00'),
  ('CD05', 'GRP01', 'GRP01', 'AR', 'C0', '01', 'Group receivable class', null, 'MDACCASOA', '2026-08-01 09:00:00');

insert into fip_classfactor (pk_classfactor, pk_factor1, displayname) values
  ('CF01', 'IF01', 'Customer'),
  ('CF02', 'IF04', 'Customer');

-- the main view of the global class definition: its document view has the definition's pk
insert into fip_docview (pk_classview, pk_group, pk_org, desdocid, orgtype, viewname) values
  ('CD04', 'GLOBLE00000000000000', '~', 'MDACCASOA', '~', 'Global receivable class');

insert into fip_srcdocgroup (pk_srcdocgroup, pk_classview, pk_srcdocid, docindex) values
  ('SG06', 'CD04', 'MDCUST', 1);

insert into fip_docview_b (pk_docview, pk_classview, pk_org, desdocvalue, factorvalue1) values
  ('DVB06', 'CD04', '~', 'ACC1122', 'CUST01');

-- registrations: the voucher's entities; the query panel and custom query class of receivables and payables, none of expenses
insert into fip_billregister (pk_billregister, pk_group, pk_billtype, class_entity_id, org_entity_id, webcomponent, queryconditionclass, modulecode, voucherprocessclass) values
  ('BR01', 'GRP01', 'C0', 'MDACCASOA', 'MDORG', null, null, null, 'nc.gl.fip.VoucherDataProcessAction'),
  ('BR02', 'GLOBLE00000000000000', 'C0', 'MDACCASOA', null, null, null, null, null),
  ('BR03', 'GLOBLE00000000000000', 'F0', null, null, 'arap/fip/querypanel', 'nc.bs.arap.fip.ArapQueryCondition', 'arap', null),
  ('BR04', 'GLOBLE00000000000000', 'F1', null, null, 'arap/fip/querypanel', 'nc.bs.arap.fip.ArapQueryCondition', 'arap', null),
  ('BR05', 'GLOBLE00000000000000', '264X', null, null, null, null, 'erm', null);

insert into org_factory (pk_factory, code, name, pk_group) values
  ('FCT01', 'F01', 'Main factory', 'GRP01'),
  ('ORG02', 'F02', 'Branch north plant', 'GRP01');

insert into org_liabilitybook (pk_liabilitybook, code, name, pk_relorg, accounttype, pk_setofbook, pk_group) values
  ('LB01', 'LB01', 'Liability centre book', 'LC01', 1, 'SOBL', 'GRP01'),
  ('LB02', 'LB02', 'Liability centre report book', 'LC01', 2, 'SOBL', 'GRP01');

-- transfer templates: global F0 to C0 (one default), F1 to C0 initial with its non-initial twin, one of the group, one of a book
insert into fip_transtemplate (pk_transtemplate, pk_group, pk_org, code, name, src_billtype, des_billtype, isdefault, isinit, generatemode, desbillmode, pk_sumrule) values
  ('TT01', 'GLOBLE00000000000000', null, 'T01', 'Receivable voucher', 'F0', 'C0', 'Y', 'N', 1, 1, 'CS01'),
  ('TT02', 'GLOBLE00000000000000', null, 'T02', 'Receivable voucher, short', 'F0', 'C0', 'N', 'N', 1, 1, null),
  ('TT03', 'GLOBLE00000000000000', null, 'T03', 'Payable voucher', 'F1', 'C0', 'Y', 'Y', 1, 1, null),
  ('TT04', 'GLOBLE00000000000000', null, 'T03', 'Payable voucher, changed', 'F1', 'C0', 'N', 'N', 2, 1, null),
  ('TT05', 'GRP01', null, 'T05', 'Group receivable voucher', 'F0', 'C0', 'Y', 'N', 1, 1, null),
  ('TT06', 'GRP01', 'BOOK01', 'T06', 'Head office receivable voucher', 'F0', 'C0', 'Y', 'N', 1, 1, null);

insert into fip_transtemplate_b (pk_transtemplate_b, pk_transtemplate, des_field, formula) values
  ('TTB01', 'TT01', 'amount', '$money@'),
  ('TTB02', 'TT01', 'ass_customer', '$customer.name@'),
  ('TTB03', 'TT02', 'amount', '$money@');

insert into fip_templateassign (pk_templateassign, pk_transtemplate, src_billtype, trantype, pk_org) values
  ('TA01', 'TT01', 'F0', 'F0-01', 'ORG01'),
  ('TA02', 'TT01', 'F0', 'F0-01', 'ORG02'),
  ('TA03', 'TT02', 'F0', 'F0-02', 'ORG01');

-- the transaction types whose logs the administrator may see (ZZ is not among them)
insert into sm_perm_data (cuserid, pk_group, resourcecode, pk_doc) values
  ('USR01', 'GRP01', 'transtype', 'BT_F0'),
  ('USR01', 'GRP01', 'transtype', 'BT_F1'),
  ('USR01', 'GRP01', 'transtype', 'BT_264X'),
  ('USR01', 'GRP01', 'transtype', 'IA'),
  ('USR01', 'GRP01', 'transtype', 'BT_I3');

-- operating logs: operateflag 1 waiting, 3 failed, 4 deleted, 5 being deleted, 12 opening balance, 18 zero amount
insert into fip_operatinglog (pk_operatinglog, pk_group, src_relationid, src_billtype, src_billno, src_org, src_operator, src_defdoc1, des_relationid, des_billtype, des_org, des_defdoc1, des_defdoc2, des_factor1, operateflag, batchno, groupid) values
  ('OL01', 'GRP01', 'R01', 'F0', 'AR-001', 'ORG01', 'USR01', 'D1', null, 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 3, null, null),
  ('OL02', 'GRP01', 'R02', 'F0', 'AR-002', 'ORG01', 'USR02', 'D1', null, 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 1, null, null),
  ('OL03', 'GRP01', 'R03', 'F1', 'AP-001', 'ORG02', 'USR01', 'D2', null, 'C0', 'BOOK02', 'CORP01', 'ORG02', 'BOOK02', 3, 'B1', 'F1'),
  ('OL04', 'GRP01', 'R04', 'F1', 'AP-002', 'ORG02', 'USR01', 'D2', null, 'C0', 'BOOK02', 'CORP01', 'ORG02', 'BOOK02', 3, 'B1', 'F1'),
  ('OL05', 'GRP01', 'R05', 'F0', 'AR-003', 'ORG01', 'USR01', 'D1', null, 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 5, null, null),
  ('OL06', 'GRP01', 'R06', 'F0', 'AR-004', 'ORG01', 'USR01', 'D1', 'V06', 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 1, null, null),
  ('OL07', 'GRP01', 'R07', 'ZZ', 'ZZ-001', 'ORG01', 'USR01', 'D1', null, 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 1, null, null),
  ('OL08', 'GRP01', 'R08', 'F0', 'AR-005', 'ORG01', 'USR01', 'D1', null, 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 18, null, null),
  ('OL09', 'GRP01', 'R09', 'F0', 'AR-006', 'ORG01', 'USR01', 'D1', null, 'C0', 'BOOK01', 'ORG01', 'CORP01', 'BOOK01', 12, null, null);

-- reconciliation systems: receivables and payables reconcile against the ledger
insert into fip_reconsystem (pk_reconsystem, moduleid, name, srcflag, desflag, orgref, orgtype) values
  ('RS_AR', '2006', 'Receivables', 'Y', 'N', 'financeorg', 'financeorg'),
  ('RS_AP', '2008', 'Payables', 'Y', 'N', 'financeorg', 'financeorg'),
  ('RS_GL', '2002', 'General ledger', 'N', 'Y', 'accountingbook', 'ACCOUNTINGBOOK000000');

insert into fip_reconsysmap (pk_reconsystem_src, pk_reconsystem_des) values
  ('RS_AR', 'RS_GL'),
  ('RS_AP', 'RS_GL');

insert into fip_rs_amttype (pk_rs_amttype, pk_reconsystem, moduleid, code, name, srcflag, desflag) values
  ('AT01', 'RS_AR', '2006', 'bal', 'Receivable balance', 'Y', 'N'),
  ('AT02', 'RS_AR', '2006', 'occ', 'Receivable occurrence', 'Y', 'N'),
  ('AT03', 'RS_AR', '2006', 'due', 'Overdue receivable', 'Y', 'N'),
  ('AT11', 'RS_GL', '2002', 'bal', 'Ledger balance', 'N', 'Y'),
  ('AT12', 'RS_GL', '2002', 'occ', 'Ledger occurrence', 'N', 'Y'),
  ('AT21', 'RS_AP', '2008', 'bal', 'Payable balance', 'Y', 'N');

insert into fip_rs_dim (pk_rs_dim, pk_reconsystem, code, name, metaid, dimpropflag, srcflag, desflag) values
  ('DIM01', 'RS_AR', 'customer', 'Customer', 'MDCUST', 'Y', 'Y', 'N'),
  ('DIM11', 'RS_GL', 'customer', 'Customer', 'MDCUST', 'Y', 'N', 'Y');

insert into fip_rs_orgdim (pk_rs_orgdim, moduleid, code, name, srcflag, desflag) values
  ('OD01', '2006', 'org', 'Finance organisation', 'Y', 'N'),
  ('OD02', '2006', 'dept', 'Department', 'Y', 'N'),
  ('OD03', '2002', 'book', 'Accounting book', 'N', 'Y');

insert into fip_rs_defcol (pk_defcol, pk_reconsystem, code, name) values
  ('DC01', 'RS_AR', 'memo', 'Memo'),
  ('DC11', 'RS_GL', 'explanation', 'Explanation');

insert into fip_reconsetting (pk_reconsetting, pk_group, code, name, pk_system_src, pk_system_des, pk_org_des, pk_setofbook_des, recondim) values
  ('RSET01', 'GRP01', 'S01', 'Receivables against ledger', 'RS_AR', 'RS_GL', 'BOOK01', 'SOB01', 'customer'),
  ('RSET02', 'GRP01', 'S02', 'Payables against ledger', 'RS_AP', 'RS_GL', 'BOOK02', 'SOB01', null);

insert into fip_reconsetting_exorg (pk_exorg, pk_reconsetting, pk_org, desorgflag) values
  ('EX01', 'RSET01', 'ORG05', 'N'),
  ('EX02', 'RSET01', 'BOOK03', 'Y');

insert into fip_reconsetting_defcol (pk_setdefcol, pk_reconsetting, pk_defcol, desflag, seq) values
  ('SD01', 'RSET01', 'DC11', 'Y', null),
  ('SD02', 'RSET01', 'DC01', 'N', 1);

insert into fip_reconsetting_dim (pk_setdim, pk_reconsetting, pk_dim_src, pk_dim_des, dim_src_proppath, dim_des_proppath) values
  ('SDM01', 'RSET01', 'DIM01', 'DIM11', 'name#MDCUST', 'code#MDCUST');

insert into fip_reconsetting_amt (pk_setamt, pk_reconsetting, formula_src, formula_des) values
  ('SA01', 'RSET01', '@bal@+@occ@', '@bal@');

-- results of the reconciliation work in two periods
insert into fip_reconwork_result (pk_reconwork, pk_reconsetting, period, amount_src, amount_des, difference) values
  ('RW01', 'RSET01', '2026-07', 100.00, 100.00, 0.00),
  ('RW02', 'RSET01', '2026-08', 150.00, 120.00, 30.00),
  ('RW03', 'RSET02', '2026-08', 80.00, 80.00, 0.00);

insert into bd_accperiodmonth (pk_accperiodmonth, pk_setofbook, yearmth, begindate, enddate) values
  ('AP202607', 'SOB01', '2026-07', '2026-07-01', '2026-07-31'),
  ('AP202608', 'SOB01', '2026-08', '2026-08-01', '2026-08-31');

insert into fip_appinfo (srcsysflag, tarpageflag, appcode, pagecode) values
  ('AR', 'card', '20060RBM', '20060RBM_CARD');

insert into fip_recon_drill (moduleid, srcflag, appcode, pagecode) values
  ('2006', 'Y', '20060BAL', '20060BAL_LIST'),
  ('2002', 'N', '20023BAL', '20023BAL_LIST');

insert into fip_recon_server (tasktype, servername) values
  ('fipReconwbChecking', 'recon-1');

-- combine schemes: the group default of the main set of books (used by a template) and one of the head office book
insert into gl_combinscheme (pk_combinscheme, code, name, pk_accountingbook, combintype, detailorder, iscombinsameacc, iscombindifdirection, iscombindifexp, isorderbycode, iscombindifexrateinfo) values
  ('CS01', '01', 'Group default', 'SOB01', '3', '3', 'Y', 'N', 'N', 'N', 'Y'),
  ('CS02', '02', 'Head office combine', 'BOOK01', '3', '3', 'Y', 'Y', 'N', 'N', 'Y');

insert into gl_expaccount (pk_expaccount, pk_combinscheme, pk_accasoa) values
  ('EA01', 'CS02', 'ACC6001');

insert into gl_defaultcombinscheme (pk_defaultcombinscheme, pk_accounttingbook, pk_combinscheme) values
  ('DCS01', 'SOB01', 'CS01');

-- generation control: the rules of the node, and the scheme chosen for receivables of the head office
insert into fip_generaterule (pk_generaterule, oid, schemeid, name) values
  ('GR1', 'GENCTRL', '1', 'Generate when the source bill is approved'),
  ('GR2', 'GENCTRL', '2', 'Generate when asked');

insert into fip_ctrlscheme (pk_ctrlscheme, pk_group, pk_org, src_billtype, des_billtype, schemeid) values
  ('CTS01', 'GRP01', 'ORG01', 'F0', 'C0', '2');

-- logs generated into temporary vouchers (operateflag 4): receivables of the head office, payables of the branch
insert into fip_operatinglog (pk_operatinglog, pk_group, src_relationid, src_billtype, src_billno, src_org, src_operator, src_defdoc1, src_freedef3, src_busidate, des_relationid, des_billtype, des_org, des_group, des_factor1, sumruledesc, operateflag) values
  ('OL10', 'GRP01', 'R10', 'F0', 'AR-010', 'ORG01', 'USR01', 'D1', '1200.50', '2026-08-03 10:00:00', 'TV10', 'C0', 'BOOK01', 'GRP01', 'BOOK01', '01-Group default', 4),
  ('OL11', 'GRP01', 'R11', 'F0', 'AR-011', 'ORG01', 'USR02', 'D1', '800', '2026-08-20 10:00:00', 'TV11', 'C0', 'BOOK01', 'GRP01', 'BOOK01', '02', 4),
  ('OL12', 'GRP01', 'R12', 'F1', 'AP-012', 'ORG02', 'USR01', 'D2', '300.25', '2026-08-03 11:00:00', 'TV12', 'C0', 'BOOK02', 'GRP01', 'BOOK02', null, 4);

-- relations of generated vouchers; two expense claims in one voucher
insert into fip_relation (pk_relation, pk_group, src_relationid, src_billtype, src_billno, src_org, des_relationid, des_billtype, des_billno, des_org, des_factor1, saga_frozen, saga_status) values
  ('RL01', 'GRP01', 'R20', 'F0', 'AR-020', 'ORG01', 'V20', 'C0', '1', 'BOOK01', 'BOOK01', 0, 0),
  ('RL02', 'GRP01', 'R21', 'F1', 'AP-021', 'ORG02', 'V21', 'C0', '1', 'BOOK02', 'BOOK02', 0, 0),
  ('RL03', 'GRP01', 'R30', '264X', 'EM-030', 'ORG01', 'V30', 'C0', '2', 'BOOK01', 'BOOK01', 0, 0),
  ('RL04', 'GRP01', 'R31', '264X', 'EM-031', 'ORG01', 'V30', 'C0', '2', 'BOOK01', 'BOOK01', 0, 0);

insert into gl_voucher (pk_voucher, pk_group, pk_accountingbook, pk_system, num, period, prepareddate, explanation, totaldebit, totalcredit) values
  ('V20', 'GRP01', 'BOOK01', 'AR', 1, '2026-07', '2026-07-20', 'Receivable voucher', 500, 500),
  ('V21', 'GRP01', 'BOOK02', 'AP', 1, '2026-07', '2026-07-21', 'Payable voucher', 70, 70),
  ('V30', 'GRP01', 'BOOK01', 'EM', 2, '2026-07', '2026-07-30', null, 90, 90);

-- source bills of the modules; R10 already has its log
insert into fip_srcbill (pk_srcbill, pk_group, pk_billtype, billno, pk_org, operator, busidate, amount) values
  ('R10', 'GRP01', 'F0', 'AR-010', 'ORG01', 'USR01', '2026-08-03 10:00:00', 1200.50),
  ('SB01', 'GRP01', 'F0', 'AR-101', 'ORG01', 'USR01', '2026-08-10 09:00:00', 410.00),
  ('SB02', 'GRP01', 'F0', 'AR-102', 'ORG02', 'USR01', '2026-08-11 09:00:00', 95.30),
  ('SB03', 'GRP01', 'F1', 'AP-103', 'ORG02', 'USR02', '2026-08-12 09:00:00', 260.75);

-- apps of bill types: 6 opens generated vouchers, 4 is the linked page
insert into bd_billrelatedapp (billtype, apptype, islist, appcode, pagecode, pageurl) values
  ('C0', 6, 'Y', '20020PREPA', '20021005list', '/gl/voucher/list'),
  ('C0', 6, 'N', '20020PREPA', '20021005card', '/gl/voucher/card'),
  ('C0', 4, 'Y', '20023030', '20023030list', '/gl/detailbook/list'),
  ('C0', 4, 'N', '20020PREPA', '20021005card', '/gl/voucher/card'),
  ('F0', 4, 'N', '20060RBM', '20060RBM_CARD', '/arap/receivable/card'),
  ('F0', 4, 'Y', '20060RBM', '20060RBM_LIST', '/arap/receivable/list'),
  ('264X', 4, 'Y', '201102BCLF', '201102BCLF_LIST', '/erm/claim/list');

insert into bd_currtype (pk_currtype, code, currdigit) values
  ('CNY', 'CNY', 2);
