// Stand-in for the ERP's query service of the query panel.
package fendetor.pubitf.platform.query;

import nc.ui.querytemplate.querytree.IQueryScheme;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

public interface INCCloudQueryService {

  IQueryScheme convertCondition(QueryTreeFormatVO queryInfo);
}
