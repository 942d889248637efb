// Stand-in for FIP's message-log service, over the stand-in database.
package nc.itf.fip.msglog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.messagelogs.MessageLogVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDateTime;

public class FipMsgLogStub implements IFipMsgLog {

  @Override
  public MessageLogVO[] queryByWhere(String whereSql) throws BusinessException {
    return new BaseDAO().retrieveByClause(MessageLogVO.class, whereSql + " order by sendtime, pk_messagelog");
  }

  /**
   * Records the resend on each message: one more send, sent now. Processing the message again
   * belongs to FIP's back end, which is not here.
   */
  @Override
  public void sendAgain(String[] pks) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    MessageLogVO[] vos = dao.retrieveByPKs(MessageLogVO.class, pks);
    String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    for (MessageLogVO vo : vos) {
      vo.setSendcount(vo.getSendcount() == null ? 1 : vo.getSendcount() + 1);
      vo.setSendtime(new UFDateTime(now));
    }
    dao.updateVOs(vos);
  }
}
