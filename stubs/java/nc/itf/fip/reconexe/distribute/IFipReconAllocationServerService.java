// Stand-in for FIP's allocation of reconciliation servers.
package nc.itf.fip.reconexe.distribute;

import nc.vo.pub.BusinessException;

public interface IFipReconAllocationServerService {

  Object checkReconAllocationServerByTaskType(String taskType) throws BusinessException;
}
