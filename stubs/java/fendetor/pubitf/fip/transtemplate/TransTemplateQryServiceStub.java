// Stand-in for FIP's transfer-template query service, over the stand-in database.
package fendetor.pubitf.fip.transtemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nc.bs.fip.transtemplate.TransTemplateStore;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;

public class TransTemplateQryServiceStub implements ITransTemplateQryService {

  /** The templates whose columns equal the condition's entries that are template attributes. */
  @Override
  public TransTemplateVO[] queryTransTemplateByCond(Map<String, Object> condition) throws BusinessException {
    List<String> names = Arrays.asList(new TransTemplateVO().getAttributeNames());
    List<String> where = new ArrayList<>(List.of("1=1"));
    List<Object> params = new ArrayList<>();
    condition.forEach((key, value) -> {
      if (names.contains(key) && value != null) {
        where.add(key + " = ?");
        params.add(value);
      }
    });
    return TransTemplateStore.query(String.join(" and ", where), params.toArray());
  }

  /** How many templates sum by the rule. */
  @Override
  public Integer queryTransTemplateCountByPkSumrule(String pk_sumrule) throws BusinessException {
    return new BaseDAO().retrieveByClause(TransTemplateVO.class, "pk_sumrule = ? or pk_glsumrule = ?", pk_sumrule,
        pk_sumrule).length;
  }
}
