// Stand-in for FIP's allocation of reconciliation servers, which is not rebuilt: the allocations are rows of the stand-in database.
package nc.itf.fip.reconexe.distribute;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import nc.jdbc.framework.ConnectionFactory;
import nc.vo.pub.BusinessException;

public class FipReconAllocationServerServiceStub implements IFipReconAllocationServerService {

  /** Whether a server is allocated to the task type. */
  @Override
  public Object checkReconAllocationServerByTaskType(String taskType) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection();
        PreparedStatement ps = con.prepareStatement("select count(*) from fip_recon_server where tasktype = ?")) {
      ps.setString(1, taskType);
      try (ResultSet rs = ps.executeQuery()) {
        rs.next();
        return rs.getInt(1) > 0;
      }
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
