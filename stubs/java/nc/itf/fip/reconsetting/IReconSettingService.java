// Stand-in for FIP's reconciliation-setting service.
package nc.itf.fip.reconsetting;

import nc.vo.fip.reconsetting.AggReconSettingVO;
import nc.vo.fip.reconsetting.ReconSettingVO;
import nc.vo.pub.BusinessException;

public interface IReconSettingService {

  AggReconSettingVO findBillByPk(String pk) throws BusinessException;

  ReconSettingVO[] findReconSettingListByPkForListPage(String[] pks) throws BusinessException;

  String getDimPropertyName(String metaId, String property) throws BusinessException;
}
