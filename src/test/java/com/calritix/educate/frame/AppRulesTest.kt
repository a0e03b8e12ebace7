/*
 * Checks three app rules against real storage: AddressDataManager reads the city tree saved
 * through SpAppConfigModel, SpUserModel derives login and organisation flags from the saved user,
 * and AppRecyclerPresenter merges loaded pages into one list. Each test writes state first and
 * then reads it back, so the order of calls inside a test matters. The user test ends by checking
 * that clear drops both the login and the token.
 */
package com.calritix.educate.frame

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.ExBasePageBean
import com.calritix.educate.mvp.base.AppRecyclerPresenter
import com.calritix.educate.mvp.manager.AddressDataManager as A
import com.calritix.educate.mvp.model.entity.resp.*
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel as U
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Address levels over the stored city tree, the stored user's rules and list paging. */
@RunWith(AndroidJUnit4::class)
class AppRulesTest {
    /**
     * Builds a city node named "n" plus its id, so expected names follow from ids; the children
     * keep the vararg order.
     */
    private fun n(id: Int, vararg c: RespCityEntity) = RespCityEntity(id, "n$id", children = c.toList())

    @Test
    fun addressLevels() {
        // The saved tree has 1 with children 11 (holding 111 and 112) and 12, and 2 with child 21
        // (holding 211).
        SpAppConfigModel.saveCityData(RespCityDataEntity(listOf(n(1, n(11, n(111), n(112)), n(12)), n(2, n(21, n(211))))))
        assertEquals(listOf("n1", "n2"), A.getCityLevel1().map { it.name })
        // Level 2 is looked up by a level-1 id and level 3 by a level-2 id. The unknown id 9 and
        // the leaf 12 give empty lists rather than failing.
        assertEquals(listOf(listOf(11, 12), listOf(21), listOf(), listOf(111, 112), listOf(211), listOf(), listOf()),
            listOf(A.getCityLevel2(1), A.getCityLevel2(2), A.getCityLevel2(9), A.getCityLevel3(11), A.getCityLevel3(21),
                A.getCityLevel3(12), A.getCityLevel3(9)).map { l -> l.map { it.id } })
    }

    @Test
    fun userRules() {
        // Reads every flag in a fixed order. The last entry compares equal to the Int 0 when
        // nobody is stored and to a String afterwards, so its type depends on the state.
        fun s() = listOf(U.isLogin(), U.isOrgUser(), U.isNormal(), U.isOrgChecked(), U.isOrgChecking(), U.isOrgNotCheck(), U.orgCheckStatus())
        assertEquals(listOf(false, false, true, false, false, false, 0), s())
        // Type "2" makes an organisation user and status "3" reads as checking; the token is
        // stored together with the user.
        U.setUserInfoAll(RespLoginEntity(RespUserEntity(id = "7", user_type = "2", org_status = "3"), "tok"))
        assertEquals(listOf(true, true, false, false, true, false, "3"), s())
        assertEquals(listOf("tok", "7", "7"), listOf(U.getToken(), U.getUser().id, U.getUserInfo()?.id))
        // Only the status changes, to "1", which reads as checked; the type stays organisation.
        U.setUserBean(U.getUser().copy(org_status = "1"))
        assertEquals(listOf(true, true, false, true, false, false, "1"), s())
        // Type "1" counts as normal, not organisation, and status "2" as not checked. isLogin
        // stays true after only the bean is replaced.
        U.setUserBean(RespUserEntity(user_type = "1", org_status = "2"))
        assertEquals(listOf(true, false, true, false, false, true, "2"), s())
        U.clear()
        assertEquals(false to "", U.isLogin() to U.getToken())
    }

    @Test
    fun paging() {
        // Page n serves 2n-1 and 2n, dropping values above total, with page size 2 and the total.
        // Setting fail makes the request throw.
        var total = 5
        var fail = false
        val p = object : AppRecyclerPresenter<KtBaseModel, KtBaseContract.IBaseUi, Int>() {
            override suspend fun requestMore(page: Int): ExBasePageBean<Int> {
                if (fail) error("down")
                return ExBasePageBean(listOf(2 * page - 1, 2 * page).filter { it <= total }, 2, total)
            }
        }
        val got = mutableListOf<Any>()
        val cb = { l: List<Int>, more: Boolean -> got += "$l$more" }
        // With total 5, page 0 gives [1, 2] and the next load gives [3, 4]. Both report more=true
        // because 4 is below 5.
        p.requestPage0(cb); p.requestPageMore(cb)
        fail = true
        // A failed load still calls back, with an empty list and more=true, and page stays at 2.
        p.requestPageMore(cb)
        assertEquals(listOf("[1, 2]true", "[3, 4]true", "[]true", 2), got + p.page)
        // A failed reload of page 0 reports the whole list kept so far, [1, 2, 3, 4], with
        // more=false, and leaves that list in place.
        p.requestPage0(cb)
        assertEquals("[1, 2, 3, 4]false", got.last())
        assertEquals(listOf(1, 2, 3, 4), p.list)
        fail = false
        // With total 4, the second page reaches the total, so it reports more=false.
        total = 4
        got.clear()
        p.requestPage0(cb); p.requestPageMore(cb)
        assertEquals(listOf("[1, 2]true", "[3, 4]false"), got)
        total = 5
        // Raising total back to 5 lets one more load append [5], leaving page at 3 and five items.
        p.requestPageMore(cb)
        assertEquals(listOf("[5]false", 3, 5), listOf(got.last(), p.page, p.list.size))
    }
}
