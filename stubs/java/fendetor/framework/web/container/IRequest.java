// Stand-in for the ERP web container's request: the page's JSON body, its parameters and uploaded files.
package fendetor.framework.web.container;

import java.util.Map;

import fendetor.framework.core.io.WebFile;

public interface IRequest {

  /** The request body, the JSON that the page sent. */
  String read();

  /** Query string and form fields. */
  Map<String, String[]> readParameters();

  /** The files of a multipart upload. */
  WebFile[] readFiles();
}
