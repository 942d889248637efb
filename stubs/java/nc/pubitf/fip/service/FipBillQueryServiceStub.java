// Stand-in for FIP's bill query service: the apps and relations of the stand-in database.
package nc.pubitf.fip.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.ConnectionFactory;
import nc.vo.fip.external.FipExtendAggVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;

public class FipBillQueryServiceStub implements IFipBillQueryService {

  /** The app and page that open a bill of the source system in the target page; empty when none is registered. */
  @Override
  public Map<String, Object> queryFipAppInfoBySrc(String srcSysFlag, String tarPageFlag) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = con.prepareStatement(
        "select appcode, pagecode from fip_appinfo where srcsysflag = ? and tarpageflag = ?")) {
      ps.setString(1, srcSysFlag);
      ps.setString(2, tarPageFlag);
      Map<String, Object> app = new HashMap<>();
      try (ResultSet rs = ps.executeQuery()) {
        if (rs.next()) {
          app.put("appcode", rs.getString(1));
          app.put("pagecode", rs.getString(2));
        }
      }
      return app;
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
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
