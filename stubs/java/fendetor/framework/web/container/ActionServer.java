// Stand-in for the ERP's web container: Jetty on 127.0.0.1 that hands each request to the action its path names.
package fendetor.framework.web.container;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import jakarta.servlet.MultipartConfigElement;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

import fendetor.framework.core.io.WebFile;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.json.JsonFactory;

/**
 * <p>
 * The stand-in web container: {@code POST /<action class>} with the page's JSON as the body
 * ({@code GET} too, for downloads); the answer is {@code {"success":true,"data":...}}, a file
 * download, or {@code {"success":false,"error":{"message":...}}}.
 */
public class ActionServer {

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("127.0.0.1");
    connector.setPort(Integer.getInteger("port", 8080));
    server.addConnector(connector);
    ServletHolder holder = new ServletHolder(new ActionServlet());
    holder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(holder, "/*");
    server.setHandler(context);
    server.start();
    System.out.println("ActionServer listening on http://127.0.0.1:" + connector.getLocalPort() + "/");
    server.join();
  }

  /**
   * Runs one request: creates the action, sets the session, calls it and answers its result as
   * JSON, or hands back the {@link WebFile} that it returns.
   */
  public static Object dispatch(String action, String body, Map<String, String[]> parameters, WebFile[] files) {
    Map<String, Object> answer = new LinkedHashMap<>();
    try {
      SessionContext.getInstance().setClientInfo(readSession());
      ICommonAction instance = (ICommonAction) Class.forName(action).getDeclaredConstructor().newInstance();
      Object result = instance.doAction(new Request(body, parameters, files));
      if (result instanceof WebFile) {
        return result;
      }
      answer.put("success", true);
      answer.put("data", result);
    }
    catch (Exception e) {
      Map<String, Object> error = new LinkedHashMap<>();
      error.put("message", e.getMessage() == null ? e.toString() : e.getMessage());
      answer.put("success", false);
      answer.put("error", error);
    }
    return JsonFactory.create().toJson(answer);
  }

  private static ClientInfo readSession() throws IOException {
    Properties session = new Properties();
    try (InputStream in = ActionServer.class.getResourceAsStream("/session.properties")) {
      session.load(in);
    }
    ClientInfo clientInfo = new ClientInfo();
    clientInfo.setPk_group(session.getProperty("pk_group"));
    clientInfo.setUserid(session.getProperty("userid"));
    return clientInfo;
  }

  private static class Request implements IRequest {

    private final String body;

    private final Map<String, String[]> parameters;

    private final WebFile[] files;

    Request(String body, Map<String, String[]> parameters, WebFile[] files) {
      this.body = body;
      this.parameters = parameters;
      this.files = files;
    }

    @Override
    public String read() {
      return this.body;
    }

    @Override
    public Map<String, String[]> readParameters() {
      return this.parameters;
    }

    @Override
    public WebFile[] readFiles() {
      return this.files;
    }
  }

  /** The fields of a form post; the body stays the action's too, as a page may post its JSON so. */
  private static Map<String, String[]> formFields(String body) {
    Map<String, String[]> fields = new HashMap<>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            new String[] {URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)});
      }
    }
    return fields;
  }

  private static class ActionServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
      String action = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
      String body = "";
      List<WebFile> files = new ArrayList<>();
      if (req.getContentType() != null && req.getContentType().startsWith("multipart/")) {
        for (Part part : req.getParts()) {
          if (part.getSubmittedFileName() != null) {
            files.add(new WebFile(part.getSubmittedFileName(), part.getSize(), part.getInputStream()));
          }
        }
      }
      else {
        body = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      }
      Map<String, String[]> parameters = new HashMap<>(req.getParameterMap());
      if (req.getContentType() != null && req.getContentType().startsWith("application/x-www-form-urlencoded")) {
        parameters.putAll(formFields(body));
      }
      Object answer = dispatch(action, body, parameters, files.toArray(new WebFile[0]));
      if (answer instanceof WebFile) {
        WebFile file = (WebFile) answer;
        resp.setContentType("application/octet-stream");
        resp.setHeader("Content-Disposition", "attachment; filename=\"" + file.getFileName() + "\"");
        resp.setContentLengthLong(file.getLength());
        try (InputStream in = file.getInputStream(); OutputStream out = resp.getOutputStream()) {
          in.transferTo(out);
        }
        return;
      }
      resp.setContentType("application/json;charset=UTF-8");
      resp.getOutputStream().write(((String) answer).getBytes(StandardCharsets.UTF_8));
    }
  }
}
