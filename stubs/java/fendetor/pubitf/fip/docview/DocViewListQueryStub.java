// Stand-in for FIP's document-view lookups, over the books, document types (metadata entities with a ref) and document values of the stand-in database.
package fendetor.pubitf.fip.docview;

import java.util.HashMap;
import java.util.Map;

import nc.jdbc.framework.BaseDAO;
import nc.vo.bd.md.DocValueVO;
import nc.vo.bd.md.MDClassVO;
import nc.vo.fip.docview.DocViewListVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.fip.docview.AccountRefDTO;
import fendetor.dto.fip.docview.ClientMsgDTO;
import fendetor.dto.fip.docview.DocTranslateDTO;
import fendetor.dto.fip.docview.RelRefBean;

public class DocViewListQueryStub implements IDocViewListQuery {

  /** The names of the books, and of the document types. */
  @Override
  public Object[] queryDocViewListInfos(String[] orgbooks, String[] docIDs) throws BusinessException {
    HashMap<String, String> books = new HashMap<>();
    for (AccountingBookVO book : new BaseDAO().retrieveByPKs(AccountingBookVO.class, orgbooks)) {
      books.put(book.getPk_accountingbook(), book.getName());
    }
    HashMap<String, String> docs = new HashMap<>();
    for (MDClassVO doc : new BaseDAO().retrieveByPKs(MDClassVO.class, docIDs)) {
      docs.put(doc.getId(), doc.getDisplayname());
    }
    return new Object[] {books, docs};
  }

  /** The name of each value, under its document type's id followed by its pk. */
  @Override
  public Map<String, String> getDocNameByPKForShow(DocTranslateDTO[] params) throws BusinessException {
    Map<String, String> names = new HashMap<>();
    for (DocTranslateDTO param : params) {
      for (DocValueVO value : new BaseDAO().retrieveByPKs(DocValueVO.class, param.getPks().toArray(new String[0]))) {
        if (value.getDocid().equals(param.getId())) {
          names.put(param.getId() + value.getPk_doc(), value.getName());
        }
      }
    }
    return names;
  }

  /** Whether a document view of the organisation maps by a second organisation (this one, if given). */
  @Override
  public boolean isUse2ndOrg(String pk_org, String setOrg) throws BusinessException {
    String where = "pk_org = ? and pk_setorg1 is not null" + (setOrg == null ? "" : " and pk_setorg1 = ?");
    Object[] params = setOrg == null ? new Object[] {pk_org} : new Object[] {pk_org, setOrg};
    return new BaseDAO().retrieveByClause(DocViewListVO.class, where, params).length > 0;
  }

  /** The document types: the entities that a ref picks values of. */
  @Override
  public MDClassVO[] getDocVOLst() throws BusinessException {
    return new BaseDAO().retrieveByClause(MDClassVO.class, "reftype is not null order by id");
  }

  @Override
  public ClientMsgDTO getClientInfo(String beanID) throws BusinessException {
    MDClassVO doc = new BaseDAO().retrieveByPK(MDClassVO.class, beanID);
    ClientMsgDTO msg = new ClientMsgDTO();
    msg.setBeanID(beanID);
    if (doc != null) {
      msg.setName(doc.getDisplayname());
      msg.setRefcode(doc.getReftype());
    }
    return msg;
  }

  /** The organisation's main accounting book. */
  @Override
  public AccountRefDTO getAccountRefInfo(AccountRefDTO param) throws BusinessException {
    AccountingBookVO[] books = new BaseDAO().retrieveByClause(AccountingBookVO.class, "pk_relorg = ? and accounttype = 1",
        param.getPk_org());
    if (books.length > 0) {
      param.setPk_accountingbook(books[0].getPk_accountingbook());
      param.setBookname(books[0].getName());
    }
    return param;
  }

  @Override
  public RelRefBean[] getRelRefBean(String[] docIDs) throws BusinessException {
    MDClassVO[] docs = new BaseDAO().retrieveByPKs(MDClassVO.class, docIDs);
    RelRefBean[] beans = new RelRefBean[docs.length];
    for (int i = 0; i < docs.length; i++) {
      beans[i] = new RelRefBean();
      beans[i].setDocid(docs[i].getId());
      beans[i].setName(docs[i].getDisplayname());
      beans[i].setRefcode(docs[i].getReftype());
    }
    return beans;
  }
}
