// Stand-in for FIP's message service.
package nc.pubitf.fip.service;

import nc.vo.fip.service.FipMessageVO;
import nc.vo.pub.BusinessException;

public interface IFipMessageService {

  void sendMessages(FipMessageVO[] messages) throws BusinessException;
}
