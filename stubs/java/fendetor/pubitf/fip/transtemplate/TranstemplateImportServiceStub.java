// Stand-in for FIP's transfer-template import: reads the zip that the export writes.
package fendetor.pubitf.fip.transtemplate;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import nc.bs.fip.transtemplate.TransTemplateStore;
import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.transtemplate.TransTemplateItemVO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import com.alibaba.fastjson.JSON;

public class TranstemplateImportServiceStub implements ITranstemplateImportService {

  /**
   * Each template of the zip replaces the one of the same group, organisation, bill types, code
   * and initial flag; the answer says how many came in.
   */
  @Override
  public String doImport(String fileName, InputStream in) throws BusinessException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
        if (TranstemplateExportServiceStub.ENTRY.equals(entry.getName())) {
          return importTemplates(JSON.parseArray(new String(zip.readAllBytes(), StandardCharsets.UTF_8)));
        }
      }
    }
    catch (IOException e) {
      throw new BusinessException(fileName + " is no template export: " + e.getMessage());
    }
    throw new BusinessException(fileName + " is no template export");
  }

  private static String importTemplates(List<Object> templates) throws BusinessException {
    for (Object template : templates) {
      Map<?, ?> values = (Map<?, ?>) template;
      TransTemplateVO vo = fill(new TransTemplateVO(), values);
      List<?> items = (List<?>) values.get("items");
      TransTemplateItemVO[] rules = new TransTemplateItemVO[items.size()];
      for (int i = 0; i < rules.length; i++) {
        rules[i] = fill(new TransTemplateItemVO(), (Map<?, ?>) items.get(i));
      }
      vo.setItems(rules);
      for (TransTemplateVO old : new BaseDAO().retrieveByClause(TransTemplateVO.class, "pk_group = ? and coalesce(pk_org, '~')"
          + " = coalesce(?, '~') and src_billtype = ? and des_billtype = ? and code = ? and isinit = ?", vo.getPk_group(),
          vo.getPk_org(), vo.getSrc_billtype(), vo.getDes_billtype(), vo.getCode(), vo.getIsinit())) {
        TransTemplateStore.delete(old.getPk_transtemplate());
      }
      TransTemplateStore.insert(vo);
    }
    return "imported " + templates.size() + " templates";
  }

  private static <T extends SuperVO> T fill(T vo, Map<?, ?> values) {
    for (String name : vo.getAttributeNames()) {
      vo.setAttributeValue(name, values.get(name));
    }
    return vo;
  }
}
