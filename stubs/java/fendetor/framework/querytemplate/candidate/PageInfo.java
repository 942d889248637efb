// Stand-in for the ERP's paging of a query template, as requests carry it: the same fields as a grid's paging.
package fendetor.framework.querytemplate.candidate;

public class PageInfo extends fendetor.framework.web.ui.model.PageInfo {
}
