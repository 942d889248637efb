// Stand-in for the ERP's paging of a query template, as requests carry it.
package fendetor.framework.querytemplate.candidate;

public class PageInfo {
}
