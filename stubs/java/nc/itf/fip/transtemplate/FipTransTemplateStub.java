// Stand-in for FIP's transfer-template service, over the stand-in database and its metadata.
package nc.itf.fip.transtemplate;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nc.bs.bd.md.MetadataQuery;
import nc.bs.fip.transtemplate.TransTemplateStore;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.templateassign.TemplateassignVO;
import nc.vo.fip.transtemplate.TransTemplateItemVO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

public class FipTransTemplateStub implements IFipTransTemplate {

  private static final Pattern FIELD = Pattern.compile("\\$([\\w.]+)@");

  /**
   * Refuses a template without code, name or bill types, a rule without its destination field,
   * and a rule whose formula names no attribute of the source bill type's entity.
   */
  @Override
  public void check(TransTemplateVO vo) throws BusinessException {
    if (vo == null || isEmpty(vo.getCode()) || isEmpty(vo.getName()) || isEmpty(vo.getSrc_billtype())
        || isEmpty(vo.getDes_billtype())) {
      throw new BusinessException("a template needs its code, name, source and destination bill types");
    }
    for (TransTemplateItemVO item : vo.getItems() == null ? new TransTemplateItemVO[0] : vo.getItems()) {
      if (isEmpty(item.getDes_field())) {
        throw new BusinessException("a rule needs its destination field");
      }
      Matcher fields = FIELD.matcher(item.getFormula() == null ? "" : item.getFormula());
      while (fields.find()) {
        if (MetadataQuery.displayPath(vo.getSrc_billtype(), fields.group(1)) == null) {
          throw new BusinessException("rule of " + item.getDes_field() + ": " + fields.group(1) + " is no attribute of "
              + vo.getSrc_billtype());
        }
      }
    }
  }

  /** Deletes the templates with their rules and assignments. */
  @Override
  public void delete(TransTemplateVO[] vos) throws BusinessException {
    for (TransTemplateVO vo : vos) {
      new BaseDAO().deleteByClause(TemplateassignVO.class, "pk_transtemplate = ?", vo.getPk_transtemplate());
      TransTemplateStore.delete(vo.getPk_transtemplate());
    }
  }

  /** Makes the template the default of its group, organisation and bill types: the only one. */
  @Override
  public void setDefault(TransTemplateVO vo) throws BusinessException {
    BaseDAO dao = new BaseDAO();
    TransTemplateVO stored = dao.retrieveByPK(TransTemplateVO.class, vo.getPk_transtemplate());
    if (stored == null) {
      throw new BusinessException("no template " + vo.getPk_transtemplate());
    }
    TransTemplateVO[] pair = dao.retrieveByClause(TransTemplateVO.class, "pk_group = ? and coalesce(pk_org, '~') = "
        + "coalesce(?, '~') and src_billtype = ? and des_billtype = ?", stored.getPk_group(), stored.getPk_org(),
        stored.getSrc_billtype(), stored.getDes_billtype());
    for (TransTemplateVO template : pair) {
      template.setIsdefault(UFBoolean.valueOf(template.getPk_transtemplate().equals(stored.getPk_transtemplate())));
    }
    dao.updateVOs(pair);
  }

  /**
   * Sets the chosen fields, and only those, to the data's values on the heads of the templates of
   * each source bill type and of the condition's destination bill type, group and organisation
   * (which name the level); the answer counts them per source bill type.
   */
  @Override
  public Map<String, String> batchUpdateHeadVOs(String[] srcBills, String[] updateFields, TransTemplateVO data,
      TransTemplateVO condition, String templateType) throws BusinessException {
    Map<String, String> counts = new LinkedHashMap<>();
    BaseDAO dao = new BaseDAO();
    for (String srcBill : srcBills) {
      TransTemplateVO[] vos = dao.retrieveByClause(TransTemplateVO.class, "src_billtype = ? and des_billtype = ? and "
          + "pk_group = ? and coalesce(pk_org, '~') = coalesce(?, '~')", srcBill, condition.getDes_billtype(),
          condition.getPk_group(), condition.getPk_org());
      for (TransTemplateVO vo : vos) {
        for (String field : updateFields == null ? new String[0] : updateFields) {
          vo.setAttributeValue(field, data.getAttributeValue(field));
        }
      }
      dao.updateVOs(vos);
      counts.put(srcBill, String.valueOf(vos.length));
    }
    return counts;
  }

  private static boolean isEmpty(String value) {
    return value == null || value.trim().isEmpty();
  }
}
