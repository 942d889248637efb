-- Stand-in for the ERP's database: the tables and columns that the FIP web layer and the stand-in services use.

create alias isnull for 'nc.jdbc.framework.ConnectionFactory.isnull';

create table org_group (
  pk_group varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  pk_currtype varchar(20),
  dr int default 0
);

create table sm_user (
  cuserid varchar(20) primary key,
  user_code varchar(40),
  user_name varchar(200),
  pk_group varchar(20),
  dr int default 0
);

create table org_orgs (
  pk_org varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  pk_group varchar(20),
  pk_corp varchar(20),
  pk_financeorg varchar(20),
  orgtype varchar(40),
  enablestate int default 2,
  dr int default 0
);

create table fip_pfxxsysconf (
  pk_pfxxsysconf varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  url varchar(200),
  pk_org varchar(20),
  enablestate int default 2,
  creator varchar(20),
  modifier varchar(20),
  dr int default 0
);

create table fip_pfxxsysconforg (
  pk_pfxxsysconforg varchar(20) primary key,
  pk_pfxxsysconf varchar(20),
  pk_org varchar(20),
  dr int default 0
);

create table pub_sysinit (
  pk_sysinit varchar(20) primary key,
  initcode varchar(40),
  pk_org varchar(20),
  value varchar(200)
);

create table pub_sysinittemp (
  initcode varchar(40) primary key,
  initname varchar(200),
  groupcode varchar(40),
  showflag char(1) default 'Y'
);

create table bd_billtype (
  pk_billtypeid varchar(20) primary key,
  pk_billtypecode varchar(20),
  billtypename varchar(200),
  systemcode varchar(20),
  parentbilltype varchar(20),
  istransaction char(1) default 'N',
  isaccount char(1) default 'Y',
  pk_group varchar(20),
  nodecode varchar(40)
);

create table dap_dapsystem (
  moduleid varchar(20) primary key,
  systypecode varchar(20),
  systypename varchar(200),
  resid varchar(40)
);

create table fip_busitype (
  pk_busitype varchar(20) primary key,
  name varchar(200),
  src_billtype varchar(20),
  des_billtype varchar(20)
);

create table fip_messagelog (
  pk_messagelog varchar(20) primary key,
  pk_group varchar(20),
  pk_org varchar(20),
  src_billtype varchar(20),
  src_billno varchar(40),
  des_billtype varchar(20),
  messagetype int,
  messageinfo varchar(400),
  sendtime char(19),
  sendcount int default 0,
  dr int default 0
);

create table fip_fieldreport (
  pk_fieldreport varchar(20) primary key,
  src_billtype varchar(20),
  src_field varchar(100),
  des_billtype varchar(20),
  des_field varchar(100)
);

create table fip_accbookdiffer (
  pk_accbookdiffer varchar(20) primary key,
  pk_org varchar(20),
  src_billtype varchar(20),
  src_billno varchar(40),
  pk_accountingbook varchar(20),
  amount decimal(20, 2),
  billdate char(10)
);

create table fip_entityattconfig (
  pk_entityattconfig varchar(20) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  attrcode varchar(100),
  attrname varchar(200),
  isenable char(1)
);

create table fip_config (
  pk_config varchar(20) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  issum char(1)
);

create table fip_factor (
  pk_factor varchar(20) primary key,
  pk_group varchar(20),
  pk_systypecode varchar(20),
  displaycode varchar(40),
  displayname varchar(200),
  displayname2 varchar(200),
  displayname3 varchar(200),
  displayname4 varchar(200),
  displayname5 varchar(200),
  displayname6 varchar(200),
  entityid varchar(40)
);

create table fip_orgrule (
  pk_orgrule varchar(20) primary key,
  pk_group varchar(20),
  pk_org varchar(20),
  pk_billtype varchar(20),
  src_field varchar(100),
  des_orgtype varchar(40)
);

create table md_class (
  id varchar(20) primary key,
  name varchar(100),
  displayname varchar(200),
  pk_billtype varchar(20),
  reftype varchar(40)
);

create table md_property (
  id varchar(20) primary key,
  classid varchar(20),
  name varchar(100),
  displayname varchar(200),
  refclassid varchar(20),
  attrsequence int
);

create table fip_billitem (
  pk_billitem varchar(20) primary key,
  pk_billtype varchar(20),
  attrcode varchar(100),
  attrname varchar(200),
  explanation varchar(400),
  entity_attr varchar(200),
  position int default 1
);

create table fip_billfactor (
  pk_billfactor varchar(20) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  code varchar(100),
  name varchar(200),
  entity_attr varchar(400)
);

create table fip_billmapping (
  pk_billmapping varchar(20) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  attrcode varchar(100),
  attrname varchar(200),
  explanation varchar(400),
  entity_attr varchar(200)
);

create table fip_voucherattr (
  pk_voucherattr varchar(20) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  attrcode varchar(100),
  attrname varchar(200)
);

create table org_accountingbook (
  pk_accountingbook varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  pk_relorg varchar(20),
  pk_setofbook varchar(20),
  accounttype int,
  bookproperties char(1) default '1',
  enablestate int default 2,
  accountenablestate int default 2,
  liabilityenablestate int default 1,
  productcostenablestate int default 1,
  itemcostenablestate int default 1,
  itemcosttype int default 1,
  pk_currtype varchar(20),
  pk_group varchar(20)
);

create table bd_docvalue (
  pk_doc varchar(20) primary key,
  docid varchar(40),
  code varchar(40),
  name varchar(200)
);

create table fip_docview (
  pk_classview varchar(20) primary key,
  pk_group varchar(20),
  pk_org varchar(20),
  desdocid varchar(40),
  orgtype varchar(40),
  pk_setorg1 varchar(20),
  viewcode varchar(40),
  viewname varchar(200),
  dr int default 0
);

create table fip_docview_b (
  pk_docview varchar(20) primary key,
  pk_classview varchar(20),
  pk_org varchar(20),
  desdocvalue varchar(60),
  factorvalue1 varchar(60),
  factorvalue2 varchar(60),
  factorvalue3 varchar(60),
  factorvalue4 varchar(60),
  factorvalue5 varchar(60),
  factorvalue6 varchar(60),
  factorvalue7 varchar(60),
  factorvalue8 varchar(60),
  factorvalue9 varchar(60)
);

create table fip_srcdocgroup (
  pk_srcdocgroup varchar(20) primary key,
  pk_classview varchar(20),
  pk_srcdocid varchar(40),
  docindex int
);

create table excel_record (
  pk_record varchar(20) primary key,
  moduleid varchar(40),
  billtype varchar(40),
  name varchar(100),
  metadataid varchar(100),
  displayname varchar(200),
  areaname varchar(40),
  seq int
);

create table excel_field (
  pk_field varchar(20) primary key,
  pk_record varchar(20),
  matchtag varchar(100),
  fielddesc varchar(200),
  nullallowed char(1),
  refitem varchar(100),
  reffielditem varchar(100),
  seq int
);

create table excel_importer (
  billtype varchar(40),
  importsign varchar(40),
  classname varchar(200)
);

create table fip_formulatype (
  code varchar(40) primary key,
  name varchar(200),
  seq int
);

create table fip_classdefine (
  pk_classdef varchar(20) primary key,
  pk_group varchar(20),
  pk_org varchar(20),
  src_system varchar(20),
  des_billtype varchar(20),
  desfactor1 varchar(40),
  displaycode varchar(40),
  displayname varchar(200),
  defaultvalue varchar(40),
  pk_classfactor varchar(20),
  pk_classmainprop varchar(40),
  desdoctype varchar(40),
  ts char(19)
);

create table fip_classfactor (
  pk_classfactor varchar(20) primary key,
  pk_factor1 varchar(20),
  pk_factor2 varchar(20),
  pk_factor3 varchar(20),
  pk_factor4 varchar(20),
  pk_factor5 varchar(20),
  pk_factor6 varchar(20),
  pk_factor7 varchar(20),
  pk_factor8 varchar(20),
  pk_factor9 varchar(20),
  displayname varchar(200),
  displayname2 varchar(200),
  displayname3 varchar(200),
  displayname4 varchar(200),
  displayname5 varchar(200),
  displayname6 varchar(200)
);

create table fip_billregister (
  pk_billregister varchar(20) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  class_entity_id varchar(40),
  org_entity_id varchar(40),
  webcomponent varchar(200),
  queryconditionclass varchar(200),
  modulecode varchar(20),
  voucherprocessclass varchar(200)
);

create table org_factory (
  pk_factory varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  pk_group varchar(20),
  enablestate int default 2
);

create table org_liabilitybook (
  pk_liabilitybook varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  pk_relorg varchar(20),
  accounttype int,
  pk_setofbook varchar(20),
  enablestate int default 2,
  pk_group varchar(20)
);

create table org_financeorg (
  pk_financeorg varchar(20) primary key,
  pk_org varchar(20),
  code varchar(40),
  name varchar(200),
  pk_corp varchar(20),
  pk_group varchar(20)
);

create table sm_perm_org (
  cuserid varchar(20),
  pk_group varchar(20),
  pk_org varchar(20)
);

create table fip_transtemplate (
  pk_transtemplate varchar(20) primary key,
  pk_group varchar(20),
  pk_org varchar(20),
  code varchar(40),
  name varchar(200),
  src_billtype varchar(20),
  des_billtype varchar(20),
  isdefault char(1) default 'N',
  isinit char(1) default 'N',
  generatemode int,
  desbillmode int,
  effectflag char(1),
  isleachbody char(1),
  pk_docconvert varchar(20),
  pk_sumrule varchar(20),
  pk_glsumrule varchar(20)
);

create table fip_transtemplate_b (
  pk_transtemplate_b varchar(20) primary key,
  pk_transtemplate varchar(20),
  des_field varchar(100),
  formula varchar(400)
);

create table fip_templateassign (
  pk_templateassign varchar(20) primary key,
  pk_transtemplate varchar(20),
  src_billtype varchar(20),
  trantype varchar(20),
  pk_org varchar(20),
  account_type varchar(20),
  pk_glsumrule varchar(20),
  glvouchertype varchar(20),
  pk_rasumrule varchar(20),
  ravouchertype varchar(20),
  def1 varchar(100),
  def2 varchar(100),
  def3 varchar(100),
  def4 varchar(100),
  def5 varchar(100),
  def6 varchar(100),
  def7 varchar(100),
  def8 varchar(100),
  def9 varchar(100),
  def10 varchar(100)
);

create view org_accbook as select pk_accountingbook pk_accbook, org_accountingbook.* from org_accountingbook;

create table sm_perm_data (
  cuserid varchar(20),
  pk_group varchar(20),
  resourcecode varchar(40),
  pk_doc varchar(20)
);

create table fip_operatinglog (
  pk_operatinglog varchar(20) primary key,
  pk_group varchar(20),
  src_relationid varchar(40),
  src_billtype varchar(20),
  src_billno varchar(40),
  src_org varchar(20),
  src_operator varchar(20),
  src_defdoc1 varchar(40),
  src_freedef1 varchar(40),
  src_freedef2 varchar(40),
  src_freedef3 varchar(40),
  src_busidate char(19),
  sumruledesc varchar(200),
  des_relationid varchar(40),
  des_billtype varchar(20),
  des_org varchar(20),
  des_group varchar(20),
  des_operator varchar(20),
  des_defdoc1 varchar(40),
  des_defdoc2 varchar(40),
  des_factor1 varchar(20),
  operateflag int,
  batchno varchar(40),
  groupid varchar(40),
  ts char(19)
);

create table fip_reconsystem (
  pk_reconsystem varchar(20) primary key,
  moduleid varchar(20),
  name varchar(200),
  srcflag char(1),
  desflag char(1),
  orgref varchar(40),
  orgtype varchar(40)
);

create table fip_reconsysmap (
  pk_reconsystem_src varchar(20),
  pk_reconsystem_des varchar(20)
);

create table fip_rs_amttype (
  pk_rs_amttype varchar(20) primary key,
  pk_reconsystem varchar(20),
  moduleid varchar(20),
  code varchar(40),
  name varchar(200),
  srcflag char(1),
  desflag char(1)
);

create table fip_rs_dim (
  pk_rs_dim varchar(20) primary key,
  pk_reconsystem varchar(20),
  code varchar(40),
  name varchar(200),
  metaid varchar(40),
  dimpropflag char(1),
  srcflag char(1),
  desflag char(1)
);

create table fip_rs_orgdim (
  pk_rs_orgdim varchar(20) primary key,
  moduleid varchar(20),
  code varchar(40),
  name varchar(200),
  srcflag char(1),
  desflag char(1)
);

create table fip_rs_defcol (
  pk_defcol varchar(20) primary key,
  pk_reconsystem varchar(20),
  code varchar(40),
  name varchar(200)
);

create table fip_reconsetting (
  pk_reconsetting varchar(20) primary key,
  pk_group varchar(20),
  code varchar(40),
  name varchar(200),
  pk_system_src varchar(20),
  pk_system_des varchar(20),
  pk_org_des varchar(20),
  pk_setofbook_des varchar(20),
  recondim varchar(200)
);

create table fip_reconsetting_exorg (
  pk_exorg varchar(20) primary key,
  pk_reconsetting varchar(20),
  pk_org varchar(20),
  desorgflag char(1)
);

create table fip_reconsetting_defcol (
  pk_setdefcol varchar(20) primary key,
  pk_reconsetting varchar(20),
  pk_defcol varchar(20),
  desflag char(1),
  seq int
);

create table fip_reconsetting_dim (
  pk_setdim varchar(20) primary key,
  pk_reconsetting varchar(20),
  pk_dim_src varchar(20),
  pk_dim_des varchar(20),
  dim_src_proppath varchar(200),
  dim_des_proppath varchar(200)
);

create table fip_reconsetting_amt (
  pk_setamt varchar(20) primary key,
  pk_reconsetting varchar(20),
  formula_src varchar(200),
  formula_des varchar(200)
);

create table fip_reconwork_result (
  pk_reconwork varchar(20) primary key,
  pk_reconsetting varchar(20),
  period varchar(7),
  amount_src decimal(20, 2),
  amount_des decimal(20, 2),
  difference decimal(20, 2)
);

create table bd_accperiodmonth (
  pk_accperiodmonth varchar(20) primary key,
  pk_setofbook varchar(20),
  yearmth varchar(7),
  begindate char(10),
  enddate char(10)
);

create table fip_appinfo (
  srcsysflag varchar(20),
  tarpageflag varchar(20),
  appcode varchar(40),
  pagecode varchar(40)
);

create table fip_recon_drill (
  moduleid varchar(20),
  srcflag char(1),
  appcode varchar(40),
  pagecode varchar(40)
);

create table fip_recon_server (
  tasktype varchar(40),
  servername varchar(100)
);

create table org_setofbook (
  pk_setofbook varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  isliabilitybook char(1) default 'N'
);

create table gl_combinscheme (
  pk_combinscheme varchar(20) primary key,
  code varchar(40),
  name varchar(200),
  pk_accountingbook varchar(20),
  combintype varchar(10),
  detailorder varchar(10),
  iscombinsameacc char(1),
  iscombindifdirection char(1),
  iscombindifexp char(1),
  isorderbycode char(1),
  iscombindifexrateinfo char(1)
);

create table gl_expaccount (
  pk_expaccount varchar(20) primary key,
  pk_combinscheme varchar(20),
  pk_accasoa varchar(20)
);

create table gl_defaultcombinscheme (
  pk_defaultcombinscheme varchar(20) primary key,
  pk_accounttingbook varchar(20),
  pk_combinscheme varchar(20)
);

create table fip_generaterule (
  pk_generaterule varchar(20) primary key,
  oid varchar(40),
  schemeid varchar(20),
  name varchar(200)
);

create table fip_ctrlscheme (
  pk_ctrlscheme varchar(20) primary key,
  pk_group varchar(20),
  pk_org varchar(20),
  src_billtype varchar(20),
  des_billtype varchar(20),
  schemeid varchar(20)
);

create table fip_relation (
  pk_relation varchar(20) primary key,
  pk_group varchar(20),
  src_relationid varchar(40),
  src_billtype varchar(20),
  src_billno varchar(40),
  src_org varchar(20),
  des_relationid varchar(40),
  des_billtype varchar(20),
  des_billno varchar(40),
  des_org varchar(20),
  des_factor1 varchar(20),
  saga_frozen int,
  saga_status int,
  saga_btxid varchar(40),
  saga_gtxid varchar(40),
  ts char(19)
);

create table fip_srcbill (
  pk_srcbill varchar(40) primary key,
  pk_group varchar(20),
  pk_billtype varchar(20),
  billno varchar(40),
  pk_org varchar(20),
  operator varchar(20),
  busidate char(19),
  amount decimal(20, 2)
);

create table gl_voucher (
  pk_voucher varchar(20) primary key,
  pk_group varchar(20),
  pk_accountingbook varchar(20),
  pk_system varchar(20),
  num int,
  period char(7),
  prepareddate char(10),
  explanation varchar(200),
  totaldebit decimal(28, 8),
  totalcredit decimal(28, 8),
  ts char(19)
);

create table gl_detail (
  pk_detail varchar(20) primary key,
  pk_voucher varchar(20),
  detailindex int,
  explanation varchar(200),
  src_relationid varchar(40),
  localdebitamount decimal(28, 8),
  localcreditamount decimal(28, 8),
  ts char(19)
);

create table bd_billrelatedapp (
  billtype varchar(20),
  apptype int,
  islist char(1),
  appcode varchar(40),
  pagecode varchar(40),
  pageurl varchar(200)
);

create table bd_currtype (
  pk_currtype varchar(20) primary key,
  code varchar(20),
  currdigit int
);
