/*
 * Renders one selectable row of a message list: an icon, the message address above its body, and a
 * check icon that mirrors the model's chosen flag. Tapping anywhere on the row calls itemClick.
 * The composable never changes isChosen itself, so the caller must update the model and recompose
 * before the check icon flips.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.sendfiles.choosecategory.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.messages.MessageModel
import pear.to.pear.test.last.p2plasttest.ui.theme.background
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.darkGray
import pear.to.pear.test.last.p2plasttest.ui.theme.milk
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily

@Composable
fun MessagesItem(
    isLast: Boolean,
    messageModel: MessageModel,
    itemClick: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { itemClick.invoke() }
        .background(background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The row aligns children to the top, but both images override this with CenterVertically, so
    // they stay centred beside multi-line text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_messages_white),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            contentDescription = null
        )
        // weight(1f) gives the text column all width left after the two icons, so the check icon
        // stays at the row's end whether the text is short or long.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, end = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = messageModel.address,
                color = dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mulishFamily
            )
            // No maxLines is set, so a long body wraps onto as many lines as it needs and the row
            // grows taller.
            Text(
                text = messageModel.body,
                color = darkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = mulishFamily,
            )
        }
        // This end padding adds to the row's own 16dp, so the check icon sits 32dp from the right
        // edge.
        Image(
            painter = painterResource(
                if (messageModel.isChosen)
                    R.drawable.ic_rounded_check
                else
                    R.drawable.ic_unchecked
            ),
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically),
            contentDescription = null
        )
    }
    // The last item in the list has no separator below it
    if (!isLast)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = milk
        )
}
