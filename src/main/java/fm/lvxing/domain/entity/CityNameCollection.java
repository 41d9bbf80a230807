/*
 * Wraps a list of CityName values; getLen reports its size and treats a null list as empty,
 * returning 0.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class CityNameCollection {

	public CityNameCollection() {
	}

	public CityNameCollection(List<CityName> citys) {
		this.citys = citys;
	}

	private List<CityName> citys;
	private int index = -1;

	public List<CityName> getCitys() {
		return citys;
	}

	public void setCitys(List<CityName> citys) {
		this.citys = citys;
	}

	public int getLen() {
		return citys == null ? 0 : citys.size();
	}

}
