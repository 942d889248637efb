// Stand-in for FIP's allocation of reconciliation servers, which is not rebuilt: the allocations are rows of the stand-in database.
package nc.itf.fip.reconexe.distribute;


import nc.jdbc.framework.BaseDAO;
import nc.vo.pub.BusinessException;

public class FipReconAllocationServerServiceStub implements IFipReconAllocationServerService {

  /** Whether a server is allocated to the task type. */
  @Override
  public Object checkReconAllocationServerByTaskType(String taskType) throws BusinessException {
    return !new BaseDAO().queryRows("select tasktype from fip_recon_server where tasktype = ?", taskType).isEmpty();
  }
}
