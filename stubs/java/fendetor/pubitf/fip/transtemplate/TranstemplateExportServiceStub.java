// Stand-in for FIP's transfer-template export: the chosen templates with their rules, as one JSON entry of a real zip file.
package fendetor.pubitf.fip.transtemplate;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import nc.bs.fip.transtemplate.TransTemplateStore;
import nc.vo.fip.transtemplate.TransTemplateItemVO;
import nc.vo.fip.transtemplate.TransTemplateVO;
import nc.vo.fip.transtemplate.tool.TemplateExportRequest;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import com.alibaba.fastjson.JSON;

import fendetor.framework.web.container.SessionContext;

public class TranstemplateExportServiceStub implements ITranstemplateExportService {

  /** The zip's entry of the templates, which the import reads back. */
  public static final String ENTRY = "templates.json";

  @Override
  public boolean isExistData(TemplateExportRequest request) throws BusinessException {
    return chosen(request).length > 0;
  }

  /** The path of a zip of the chosen templates: their attributes, and their rules under "items". */
  @Override
  public String exportData(TemplateExportRequest request) throws BusinessException {
    List<Map<String, Object>> templates = new ArrayList<>();
    for (TransTemplateVO vo : chosen(request)) {
      Map<String, Object> template = attributes(vo);
      List<Map<String, Object>> items = new ArrayList<>();
      for (TransTemplateItemVO item : vo.getItems()) {
        items.add(attributes(item));
      }
      template.put("items", items);
      templates.add(template);
    }
    try {
      Path zip = Files.createTempDirectory("fip-template").resolve(request.getTaskId() + ".zip");
      try (OutputStream file = Files.newOutputStream(zip); ZipOutputStream out = new ZipOutputStream(file)) {
        out.putNextEntry(new ZipEntry(ENTRY));
        out.write(JSON.toJSONString(templates).getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
      }
      return zip.toString();
    }
    catch (IOException e) {
      throw new BusinessException(e.getMessage());
    }
  }

  /**
   * The templates of the level ("global", "group", else those of the accounting book) and of the
   * source and destination bill types, where given.
   */
  private static TransTemplateVO[] chosen(TemplateExportRequest request) throws BusinessException {
    List<String> where = new ArrayList<>();
    List<Object> params = new ArrayList<>();
    if ("global".equals(request.getTemplateLevel())) {
      where.add("pk_group = 'GLOBLE00000000000000'");
    }
    else if ("group".equals(request.getTemplateLevel())) {
      where.add("pk_group = ? and pk_org is null");
      params.add(SessionContext.getInstance().getClientInfo().getPk_group());
    }
    else {
      where.add("pk_org = ?");
      params.add(request.getAccbook());
    }
    for (String[] filter : new String[][] {{"src_billtype", request.getSrcbilltype()}, {"des_billtype", request.getDesbilltype()}}) {
      if (filter[1] != null && !filter[1].isEmpty()) {
        where.add(filter[0] + " = ?");
        params.add(filter[1]);
      }
    }
    return TransTemplateStore.query(String.join(" and ", where), params.toArray());
  }

  private static Map<String, Object> attributes(SuperVO vo) {
    Map<String, Object> values = new LinkedHashMap<>();
    for (String name : vo.getAttributeNames()) {
      Object value = vo.getAttributeValue(name);
      values.put(name, value == null ? null : value.toString());
    }
    return values;
  }
}
