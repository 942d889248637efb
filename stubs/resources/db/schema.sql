-- Stand-in for the ERP's database: the tables and columns that the FIP web layer and the stand-in services use.

create table org_group (
  pk_group varchar(20) primary key,
  code varchar(40),
  name varchar(200),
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
