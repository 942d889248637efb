// Stand-in for FIP's message-log service.
package nc.itf.fip.msglog;

import nc.vo.fip.messagelogs.MessageLogVO;
import nc.vo.pub.BusinessException;

public interface IFipMsgLog {

  MessageLogVO[] queryByWhere(String whereSql) throws BusinessException;

  void sendAgain(String[] pks) throws BusinessException;
}
