// Stand-in for the ERP's tree-ref request.
package fendetor.framework.web.processor.reftree;

import fendetor.framework.web.processor.refgrid.RefQueryInfo;

public class TreeRefQueryInfo extends RefQueryInfo {
}
