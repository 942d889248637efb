// Stand-in for the ERP's print renderer, which is not rebuilt: it asks the print service that the action names for the
// chosen rows ("oids" of the request) and writes each row's filled fields as a line of a plain PDF (Apache PDFBox).
package fendetor.web.platform.print;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.io.WebFile;
import fendetor.framework.core.io.WebFileType;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

public abstract class AbstractPrintAction implements ICommonAction {

  /** What a print service does for the renderer: the rows of the chosen ids. */
  public interface PrintService {

    SuperVO[] getData(String[] oids) throws BusinessException;
  }

  public abstract String getPrintServiceName();

  public abstract WebFileType getWebFileType();

  public abstract String getPrintServiceModule();

  @Override
  public Object doAction(IRequest request) {
    try {
      List<?> oids = (List<?>) JsonFactory.create().fromJson(request.read(), Map.class).get("oids");
      PrintService service = (PrintService) Class.forName(getPrintServiceName()).getDeclaredConstructor().newInstance();
      List<String> lines = new ArrayList<>();
      lines.add(getPrintServiceModule() + ": " + getPrintServiceName());
      for (SuperVO row : service.getData(oids.toArray(new String[0]))) {
        StringBuilder line = new StringBuilder();
        for (String name : row.getAttributeNames()) {
          if (row.getAttributeValue(name) != null) {
            line.append(line.length() == 0 ? "" : ", ").append(name).append('=').append(row.getAttributeValue(name));
          }
        }
        lines.add(line.toString());
      }
      byte[] pdf = pdf(lines);
      return new WebFile("print." + getWebFileType().getExtension(), pdf.length, new ByteArrayInputStream(pdf));
    }
    catch (Exception e) {
      ExceptionUtils.wrapException(e);
      return null;
    }
  }

  /** The lines on A4 pages in Helvetica, the characters that it lacks written as "?". */
  private static byte[] pdf(List<String> lines) throws IOException {
    try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
      PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
      int perPage = 60;
      for (int first = 0; first < lines.size(); first += perPage) {
        PDPage page = new PDPage();
        document.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(document, page)) {
          content.beginText();
          content.setFont(font, 8);
          content.setLeading(12);
          content.newLineAtOffset(30, 760);
          for (String line : lines.subList(first, Math.min(first + perPage, lines.size()))) {
            content.showText(line.replaceAll("[^\\x20-\\x7e]", "?"));
            content.newLine();
          }
          content.endText();
        }
      }
      document.save(out);
      return out.toByteArray();
    }
  }
}
