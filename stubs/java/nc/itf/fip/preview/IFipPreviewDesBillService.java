// Stand-in for FIP's destination-bill preview service.
package nc.itf.fip.preview;

import nc.vo.fip.preview.FipPreviewResultDataVO;
import nc.vo.fip.service.FipMessageVO;
import nc.vo.pub.BusinessException;

public interface IFipPreviewDesBillService {

  FipPreviewResultDataVO[] queryPreviewData(FipMessageVO[][] messages, String pk_group, String pk_billtype)
      throws BusinessException;
}
