// Stand-in for FIP's document-view lookups.
package fendetor.pubitf.fip.docview;

import java.util.Map;

import nc.vo.bd.md.MDClassVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.fip.docview.AccountRefDTO;
import fendetor.dto.fip.docview.ClientMsgDTO;
import fendetor.dto.fip.docview.DocTranslateDTO;
import fendetor.dto.fip.docview.RelRefBean;

public interface IDocViewListQuery {

  Object[] queryDocViewListInfos(String[] orgbooks, String[] docIDs) throws BusinessException;

  Map<String, String> getDocNameByPKForShow(DocTranslateDTO[] params) throws BusinessException;

  boolean isUse2ndOrg(String pk_org, String setOrg) throws BusinessException;

  MDClassVO[] getDocVOLst() throws BusinessException;

  ClientMsgDTO getClientInfo(String beanID) throws BusinessException;

  AccountRefDTO getAccountRefInfo(AccountRefDTO param) throws BusinessException;

  RelRefBean[] getRelRefBean(String[] docIDs) throws BusinessException;
}
