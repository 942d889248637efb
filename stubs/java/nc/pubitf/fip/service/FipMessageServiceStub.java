// Stand-in for FIP's message service: a sent message is written to the message log; processing it belongs to FIP's back end, which is not here.
package nc.pubitf.fip.service;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.messagelogs.MessageLogVO;
import nc.vo.fip.service.FipMessageVO;
import nc.vo.fip.service.FipRelationInfoVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDateTime;

public class FipMessageServiceStub implements IFipMessageService {

  /** A message log of each message's source bill, sent now. */
  @Override
  public void sendMessages(FipMessageVO[] messages) throws BusinessException {
    MessageLogVO[] logs = new MessageLogVO[messages.length];
    for (int i = 0; i < messages.length; i++) {
      FipRelationInfoVO src = messages[i].getMessageinfo();
      logs[i] = new MessageLogVO();
      logs[i].setPk_group(src.getPk_group());
      logs[i].setPk_org(src.getPk_org());
      logs[i].setSrc_billtype(src.getPk_billtype());
      logs[i].setSrc_billno(src.getBillno());
      logs[i].setMessagetype(messages[i].getMessagetype());
      logs[i].setMessageinfo("sent " + src.getRelationid());
      logs[i].setSendtime(new UFDateTime(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
      logs[i].setSendcount(1);
    }
    new BaseDAO().insertVOs(logs);
  }
}
