// Stand-in for FIP's bill query service: the apps and relations of the stand-in database.
package nc.pubitf.fip.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.external.FipExtendAggVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;

public class FipBillQueryServiceStub implements IFipBillQueryService {

  /** The app and page that open a bill of the source system in the target page; empty when none is registered. */
  @Override
  public Map<String, Object> queryFipAppInfoBySrc(String srcSysFlag, String tarPageFlag) throws BusinessException {
    Map<String, Object> app = new HashMap<>();
    List<List<Object>> apps = new BaseDAO().queryRows("select appcode, pagecode from fip_appinfo where srcsysflag = ? and "
        + "tarpageflag = ?", srcSysFlag, tarPageFlag);
    if (!apps.isEmpty()) {
      app.put("appcode", apps.get(0).get(0));
      app.put("pagecode", apps.get(0).get(1));
    }
    return app;
  }

  /** The destination bills of the source bills, of the destination type when one is given. */
  @Override
  public FipExtendAggVO[] queryDesBillBySrc(FipRelationInfoVO[] srcs, String des_billtype) throws BusinessException {
    List<FipExtendAggVO> bills = new ArrayList<>();
    for (FipBasicRelationVO relation : ServiceLocator.find(IFipRelationQueryService.class).queryRelationsBySrc(srcs)) {
      if (des_billtype == null || des_billtype.equals(relation.getDesRelation().getPk_billtype())) {
        FipExtendAggVO bill = new FipExtendAggVO();
        bill.setMessageinfo(relation.getDesRelation());
        bills.add(bill);
      }
    }
    return bills.toArray(new FipExtendAggVO[0]);
  }
}
