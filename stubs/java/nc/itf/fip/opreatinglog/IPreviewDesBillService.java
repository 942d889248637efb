// Stand-in for FIP's preview of the destination bills of source bills.
package nc.itf.fip.opreatinglog;

import nc.vo.fip.service.FipMessageVO;
import nc.vo.pub.BusinessException;

public interface IPreviewDesBillService {

  Object[] previewDesBill(FipMessageVO[][] messages, String desbilltype) throws BusinessException;
}
