/*
 * Allow-list of SQL made on the server by the custom query class: put records each non-empty
 * extsql and sql value of a result map, and check passes empty or recorded text and throws a
 * BusinessException for anything else.
 */
package fendetor.web.fip.generate.tool;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;

/**
 * 自定义查询类生成的SQL：前端在自定义条件中回传的SQL，只有服务端生成过的才执行
 */
public class DefQuerySqlCache {

	/**
	 * 最多保留的SQL条数，超出时丢弃最久未用的
	 */
	private static final int MAX_SIZE = 1000;

	/**
	 * Access order makes each lookup in check count as a use, so once a put pushes the size past
	 * MAX_SIZE the least recently used SQL is dropped.
	 */
	private static final Map<String, Boolean> SQLS = Collections.synchronizedMap(new LinkedHashMap<String, Boolean>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
			return size() > MAX_SIZE;
		}
	});

	/**
	 * 记录自定义查询类生成的SQL（extsql、sql）
	 */
	public static void put(Map<String, String> result) {
		if (result != null) {
			for (String key : new String[] {"extsql", "sql"}) {
				if (StringUtils.isNotEmpty(result.get(key))) {
					SQLS.put(result.get(key), Boolean.TRUE);
				}
			}
		}
	}

	/**
	 * 前端回传的SQL：为空或由服务端生成时原样返回，否则报错
	 */
	public static String check(String sql) throws BusinessException {
		if (StringUtils.isEmpty(sql) || SQLS.get(sql) != null) {
			return sql;
		}
		throw new BusinessException("the custom query condition was not made by the custom query class");
	}
}
