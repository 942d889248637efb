-- Stand-in for the ERP's data: the few rows that a try of each job needs.

insert into org_group (pk_group, code, name) values ('GRP01', 'G01', 'Demo Group');

insert into sm_user (cuserid, user_code, user_name, pk_group) values
  ('USR01', 'admin', 'Administrator', 'GRP01'),
  ('USR02', 'clerk', 'Accounting Clerk', 'GRP01');

insert into org_orgs (pk_org, code, name, pk_group) values
  ('ORG01', 'O01', 'Head Office', 'GRP01'),
  ('ORG02', 'O02', 'Branch North', 'GRP01');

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
