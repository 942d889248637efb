// Stand-in for FIP's generation-control service.
package fendetor.pubitf.fip.generate;

import java.util.List;

import nc.vo.fip.ctrl.ControlSchemeVO;
import nc.vo.pub.BusinessException;

public interface IGenerateCtrlService {

  String[] getGenerateRule(String oid) throws BusinessException;

  String getCheckedData(ControlSchemeVO vo) throws BusinessException;

  void batchSaveSchemaid(List<ControlSchemeVO> vos) throws BusinessException;
}
