// Stand-in for the general ledger's combine-scheme service, over the stand-in database.
package nc.itf.gl.fip;

import nc.jdbc.framework.BaseDAO;
import nc.vo.org.AccbookVO;
import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.BusinessException;
import nc.vo.voucher.fip.Aggcombinscheme;
import nc.vo.voucher.fip.CombinschemeVO;
import nc.vo.voucher.fip.DefaultCombineScheme;
import nc.vo.voucher.fip.Expaccount;

public class VoucherSumRuleServiceStub implements IVoucherSumRuleService {

  /** Adds or updates the scheme; its accounts are replaced by the ones it carries. */
  @Override
  public AggregatedValueObject saveRule(AggregatedValueObject scheme) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    CombinschemeVO head = (CombinschemeVO) scheme.getParentVO();
    if (head.getPk_combinscheme() == null || dao.retrieveByPK(CombinschemeVO.class, head.getPk_combinscheme()) == null) {
      dao.insertVOs(new CombinschemeVO[] {head});
    }
    else {
      dao.updateVOs(new CombinschemeVO[] {head});
    }
    dao.deleteByClause(Expaccount.class, "pk_combinscheme = ?", head.getPk_combinscheme());
    Expaccount[] accounts = scheme.getChildrenVO() == null ? new Expaccount[0] : (Expaccount[]) scheme.getChildrenVO();
    for (Expaccount account : accounts) {
      account.setPk_expaccount(null);
      account.setPk_combinscheme(head.getPk_combinscheme());
    }
    dao.insertVOs(accounts);
    Aggcombinscheme saved = new Aggcombinscheme();
    saved.setParentVO(head);
    saved.setChildrenVO(accounts);
    return saved;
  }

  /** Deletes the scheme with its accounts and the defaults that name it. */
  @Override
  public void deleRuleByID(String pk_combinscheme) throws BusinessException {
    new BaseDAO().deleteByClause(DefaultCombineScheme.class, "pk_combinscheme = ?", pk_combinscheme);
    new BaseDAO().deleteByClause(Expaccount.class, "pk_combinscheme = ?", pk_combinscheme);
    new BaseDAO().deleteByPKs(CombinschemeVO.class, new String[] {pk_combinscheme});
  }

  /** The default of the book; failing that, of the book's set of books. */
  @Override
  public DefaultCombineScheme[] queryDefaultCombineScheme(DefaultCombineScheme condition) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    DefaultCombineScheme[] own = dao.retrieveByClause(DefaultCombineScheme.class, "pk_accounttingbook = ?",
        condition.getPk_accounttingbook());
    AccbookVO book = dao.retrieveByPK(AccbookVO.class, condition.getPk_accounttingbook());
    return own.length > 0 || book == null ? own
        : dao.retrieveByClause(DefaultCombineScheme.class, "pk_accounttingbook = ?", book.getPk_setofbook());
  }

  /** The scheme becomes the only default of the book. */
  @Override
  public void setDefaultCombineScheme(DefaultCombineScheme vo) throws BusinessException {
    new BaseDAO().deleteByClause(DefaultCombineScheme.class, "pk_accounttingbook = ?", vo.getPk_accounttingbook());
    vo.setPk_defaultcombinscheme(null);
    new BaseDAO().insertVOs(new DefaultCombineScheme[] {vo});
  }

  @Override
  public void updateDefaultCombineScheme(DefaultCombineScheme vo) throws BusinessException {
    new BaseDAO().updateVOs(new DefaultCombineScheme[] {vo});
  }
}
