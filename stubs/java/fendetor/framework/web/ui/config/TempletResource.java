// Stand-in for the ERP's page-template store: the templates of the designer are not here, so templates.properties gives an app's card (app.<appcode>.bill, .head, .body: area=VO class).
package fendetor.framework.web.ui.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import fendetor.framework.web.ui.meta.AreaType;

public class TempletResource {

  public PageTemplet query(TempletQueryPara para) {
    Properties templates = new Properties();
    try (InputStream in = TempletResource.class.getResourceAsStream("/templates.properties")) {
      templates.load(in);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    String prefix = "app." + para.getAppcode() + ".";
    if (templates.getProperty(prefix + "bill") == null) {
      throw new IllegalArgumentException("no page template of app " + para.getAppcode());
    }
    PageTemplet templet = new PageTemplet(para.getPagecode(), templates.getProperty(prefix + "bill"));
    for (String[] part : new String[][] {{"head", AreaType.Form.name()}, {"body", AreaType.Table.name()}}) {
      String area = templates.getProperty(prefix + part[0]);
      if (area != null) {
        templet.getAllAreas().add(new Area(area.split("=")[0], AreaType.valueOf(part[1]), area.split("=")[1]));
      }
    }
    return templet;
  }
}
