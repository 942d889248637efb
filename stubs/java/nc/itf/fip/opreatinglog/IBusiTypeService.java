// Stand-in for FIP's business-type service.
package nc.itf.fip.opreatinglog;

import nc.vo.fip.messagelogs.MessageLogVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public interface IBusiTypeService {

  MessageLogVO[] queryByMessageVOs(MessageLogVO[] vos) throws BusinessException;

  <T extends SuperVO> T[] queryByVOs(T[] vos) throws BusinessException;
}
